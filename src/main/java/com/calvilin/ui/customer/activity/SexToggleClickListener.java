/*
 * Flips the gender field on each click. Only the exact text 男 becomes 女. Any other content,
 * including empty text or 女 itself, becomes 男, so after a click the field always holds one of the
 * two values.
 */
package com.calvilin.ui.customer.activity;

import android.util.Log;
import android.view.View;

/** 客户添加界面 点击切换“男/女” */
final class SexToggleClickListener implements View.OnClickListener {

    /** 客户添加界面 */
    private CustomerAddActivity activity;

    /** 客户性别对换界面初始化 */
    SexToggleClickListener(CustomerAddActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {
    	String sex = activity.genderEdit.getText().toString(); //获取性别
    	Log.i("appdev", "sex_et#######"+activity.genderEdit.getText());
    	
    	//当文本的值为男时，点击变为女；否则，点击变为男
    	if (sex.equals("男")) {   
    		Log.i("appdev", "sex_et#######@@@男");
    		activity.genderEdit.setText("女");
    	}else {
    		activity.genderEdit.setText("男");
    	}
    }

}
