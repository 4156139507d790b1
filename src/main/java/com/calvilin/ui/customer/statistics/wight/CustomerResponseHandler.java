/*
 * Connects the customer statistics request to its fragment. On success the raw body is logged and
 * handed to the host's showData, which parses it and fills the views. On failure only the response
 * text is logged, and no view changes.
 */
package com.calvilin.ui.customer.statistics.wight;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class CustomerResponseHandler extends AsyncHttpResponseHandler
{
    CustomerResponseHandler(CustomerStatisticsFragment customerStatisticsFragment)
    {
        host = customerStatisticsFragment;
    }
    
    @Override
    public final void onSuccess(int statusCode, String content)
    {
        Log.i("login", "CustomerViewPagerFragment############"+content);
        host.showData(content);
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable){
        Log.i("login", "CustomerViewPagerFragment############"+responseString);
    }
    
    private CustomerStatisticsFragment host;
}
