/*
 * Routes the reply to a consumption request back to the ConsumptionFragment given at construction.
 * A successful body goes to showData for parsing and display. A failure is only logged, so the
 * screen keeps whatever it showed before.
 */
package com.calvilin.ui.customer.statistics.wight;

import android.util.Log;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class ConsumptionResponseHandler extends AsyncHttpResponseHandler
{
    ConsumptionResponseHandler(ConsumptionFragment consumptionFragment)
    {
        host = consumptionFragment;
    }
    
    @Override
    public final void onSuccess(int statusCode, String content)
    {
        Log.i("login", "ConsumptionViewPagerFragment############"+content);
        host.showData(content);
    }
    
    @Override
    public final void onFailure(int statusCode, Header[] headers,
            String responseString, Throwable throwable){
        Log.i("login", "ConsumptionViewPagerFragment############"+responseString);
    }
    
    private ConsumptionFragment host;
}
