/*
 * Binds Customer items to selectable rows showing photo, phone, name and sex. Row views are cached
 * in a CustomerViewHolder kept as the row tag; on first inflation the content layout gets the
 * width passed to the constructor. Each bind attaches a CustomerSelectListener carrying that row's
 * Customer, whose tap hands the customer to the EventCallback given at construction. Photos load
 * through the global ImageLoader with the shared customer photo options.
 */
package com.calvilin.ui.yuyuek.adapter;

import com.calvilin.R;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.a_2;
import com.calvilin.lib.BaseFramework.EventCallback;
import com.calvilin.lib.BaseFramework.RoundImageView;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.dialog.LayoutDialog;
import com.calvilin.ui.customer.unit.Customer;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CustomerAdapter extends BaseAdapter
{
    private List<Customer> customers;

    private Context context;

    private ImageLoader imageLoader;

    private DisplayImageOptions displayOptions;

    /**
     * Pixel width applied to each newly inflated row's content layout; recycled rows keep the
     * width set when they were inflated.
     */
    private int width;

    private ProgressDialog progressDialog;
    
    /**
     * Package-private so CustomerSelectListener can deliver the chosen Customer to it.
     */
    EventCallback listener;

    public CustomerAdapter( Context context, List<Customer> customers, int width, EventCallback listener )
    {
        this.customers = customers;
        this.context = context;
        this.listener = listener;
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = ImageOptionsHolder.customerPhotoOptions;
        this.width = width;
        new LayoutDialog( context, R.style.limit_dialog, R.layout.add_money_dialog );
        this.progressDialog = new ProgressDialog( context );
        this.progressDialog.setMessage( "提交中..." );
    }

    @Override
    public int getCount()
    {
        return customers.size();
    }

    @Override
    public Object getItem( int position )
    {
        return customers.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        CustomerViewHolder holder = null;
        if ( convertView == null )
        {
            convertView = LayoutInflater.from( context ).inflate( R.layout.md_fxq_yuyuek_selectcustomer_item, null );
            holder = new CustomerViewHolder();
            holder.photo = ( RoundImageView ) convertView.findViewById( R.id.head_img );
            convertView.findViewById( R.id.time_tv );
            holder.mobileText = ( TextView ) convertView.findViewById( R.id.tel_tv );
            holder.sexText = ( TextView ) convertView.findViewById( R.id.sex_tv );
            holder.nameText = ( TextView ) convertView.findViewById( R.id.name_tv );
            holder.selectButton = ( ImageView ) convertView.findViewById( R.id.iv_select_user );
            holder.itemLayout = ( RelativeLayout ) convertView.findViewById( R.id.rl_content );
            holder.itemLayout.getLayoutParams().width = width;
            convertView.setTag( holder );
        }
        else
        {
            holder = ( CustomerViewHolder ) convertView.getTag();
        }
        Customer customer = customers.get( position );
        if ( customer.getPhoto().contains( "http" ) )
        {
            imageLoader.displayImage( a_2.smallImageUrl( customer.getPhoto() ), holder.photo, displayOptions );
        }
        else
        {
            imageLoader.displayImage( "http://" + a_2.smallImageUrl( customer.getPhoto() ), holder.photo,
                    displayOptions );
        }
        holder.mobileText.setText( customer.getMtel() );
        holder.nameText.setText( customer.getName() );
        // Only a sex value of exactly 1 shows 男; 0, 2 or any other value shows 女.
        if ( customer.getSex() == 1 )
        {
            holder.sexText.setText( "男" );
        }
        else
        {
            holder.sexText.setText( "女" );
        }
        // A new listener per bind ties the button to this position's Customer, so a recycled row
        // never reports the item it showed before.
        holder.selectButton.setOnClickListener( new CustomerSelectListener( this, customer ) );
        return convertView;
    }

}
