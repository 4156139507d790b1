/*
 * Lets the user edit a profile. onCreate fills the form from the DetailsInfo passed as the "info"
 * extra. Row clicks start child screens for a result with request codes 100 (birthday), 101
 * (hobby), 103 (account) and 104 (mobile), and onActivityResult copies their extras back into
 * fields and views. Avatar changes go through a bottom dialog: a picked image (5) or a camera file
 * in screenshotDir (6) is sent to CropImageActivity, and its result (7) is decoded into the avatar
 * view. submitUserInfo posts the fields to the reset endpoint, and the back key asks for
 * confirmation before the screen closes.
 */
package com.calvilin.ui.personalcenter.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.a_2;
import com.calvilin.R;
import com.calvilin.lib.BaseFramework.BaseFrameActivity;
import com.calvilin.lib.BaseFramework.Const;
import com.calvilin.lib.BaseFramework.DialogUtil;
import com.calvilin.lib.BaseFramework.LogUtil;
import com.calvilin.lib.BaseFramework.UILApplication;
import com.calvilin.ui.activitys.CropImageActivity;
import com.calvilin.ui.activitys.CropParams;
import com.calvilin.ui.activitys.ImageOptionsHolder;
import com.calvilin.ui.customer.upload.FileUploader;
import com.calvilin.ui.personalcenter.bean.DetailsInfo;
import com.calvilin.ui.personalcenter.view.EditorInfoViews;
import com.calvilin.ui.setting.dialog.PopupViewHolder;
import com.calvilin.userCenter.TitleBar;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class EditorInfoActivity extends BaseFrameActivity implements View.OnClickListener {
    /**
     * Built first in onCreate and read by every handler below, so no handler may run before
     * onCreate.
     */
    EditorInfoViews views = null;
    /**
     * Profile read from the "info" extra; when it is null, onCreate leaves every form field at its
     * layout default.
     */
    public DetailsInfo details = null;
    /**
     * Created by showCancelConfirmDialog; the tv_cancel and tv_ok cases in onClick dismiss it, so
     * they rely on that call having run first.
     */
    private DialogUtil confirmDialog;
    /**
     * True when the loaded photo passes a_2.isValid, and set to true again after each crop result
     * is shown.
     */
    public boolean hasAvatar = false;
    Handler handler = new EditorInfoHandler2(this);
    /**
     * Same value as the literal 100 used by the birthday click and by onActivityResult.
     */
    int birthdayRequestCode = 100;
    public int retryCount;
    int maxNicknameLength = 16;
    private TitleBar titleBar = null;
    /**
     * Values sent by submitUserInfo. In this file only hobby is assigned, from the hobby screen's
     * result; the others go out with whatever value they hold.
     */
    public String userName;
    public int sex;
    public String photo;
    public String salon;
    public String smallPhoto;
    public int requestCode;
    public int seniority;
    public int openSns;
    public String address;
    public String qq;
    public String email;
    public String position;
    public String hobby;

    public String signature;
    private static File externalStorageDir = Environment.getExternalStorageDirectory();
    /**
     * File(parent, child) resolves "/My_head" under the external storage root, so the leading
     * slash does not make it an absolute path.
     */
    private static File headDir = new File(externalStorageDir, "/My_head");
    /**
     * Directory where the camera result is looked up by cameraFileName before cropping.
     */
    public static final File screenshotDir = new File(headDir, "images/screenshots");

    /**
     * Set only by the birthday screen result and sent as "born"; it stays null if that screen
     * never returns data.
     */
    private String birthDate;
    /**
     * 1 means the solar (公历) label and any other value the lunar (阴历) label. onCreate sets it to 1
     * only when details.calendar is "1"; otherwise it stays 0 until the birthday screen returns.
     */
    private int calendarType;


    /**
     * Replaced with a new holder each time the cancel dialog is shown.
     */
    private PopupViewHolder cancelDialogView = null;

    /**
     * 显示取消确认对话框
     */
    final void showCancelConfirmDialog() {
        cancelDialogView = new PopupViewHolder(getThis());
        confirmDialog = new DialogUtil(getThis(), cancelDialogView.rootView);
        cancelDialogView.contentText.setText("如果取消将会清空您已编辑的数据，是否继续？");
        // Both buttons route to this activity's onClick: tv_cancel only closes the dialog, and
        // tv_ok closes it and then finishes the activity.
        cancelDialogView.cancelText.setOnClickListener(this);
        cancelDialogView.okText.setOnClickListener(this);
        confirmDialog.show();

    }

    /**
     * Uploads the chosen picture to the image server.
     */
    static void uploadPhoto(EditorInfoActivity activity, String picPath, String fileName) {
        LogUtil.e("jsmith", "picPath############" + picPath);
        // The progress dialog is shown before the upload starts, so the listener's callback is
        // where the outcome comes back.
        activity.showDialog("正在保存数据");
        FileUploader uploadUtil = FileUploader.getInstance();
        // The listener is set on the instance returned by getInstance before upload is called, so
        // the callback reaches this activity's PhotoUploadListener.
        uploadUtil.setListener(new PhotoUploadListener(activity));
        HashMap params = new HashMap<>();
        LogUtil.e("jsmith", "params#############" + params);
        // The file is posted under the form field "pic" to Const.BASE_IMG_URL with an empty
        // parameter map.
        uploadUtil.upload(picPath, "pic", Const.BASE_IMG_URL, params, fileName, 0);
    }


    /**
     * Sends the public fields as they currently stand, plus birthDate and calendarType from the
     * birthday result (calendarType starts from the loaded details). lat and lng are always sent as "0".
     */
    protected final void submitUserInfo() {
        RequestParams secquestParams = new RequestParams();
        secquestParams.put("name", userName);
        secquestParams.put("born", birthDate);
        secquestParams.put("sign", signature);
        secquestParams.put("hobby", hobby);
        secquestParams.put("position", position);
        secquestParams.put("qq", qq);
        secquestParams.put("email", email);
        secquestParams.put("photo", photo);
        secquestParams.put("smallphoto", smallPhoto);
        secquestParams.put("address", address);
        secquestParams.put("salon", salon);

        // The check is on the label text, but the value sent is the sex field. For example, sex 1
        // with a non-empty label sends "1", and an empty label sends "".
        boolean hasSex = a_2.isValid(getText(views.sexText));
        if (!hasSex) {
            secquestParams.put("sex", "");
        } else {
            secquestParams.put("sex", "" + sex);
        }
        secquestParams.put("opensns", openSns + "");
        secquestParams.put("seniority", seniority + "");
        secquestParams.put("lat", 0 + "");
        secquestParams.put("lng", 0 + "");
        // For example, a birthday result with calendar 1 sends "1", and a profile whose calendar
        // is not "1" sends "0" until the birthday screen changes it.
        secquestParams.put("calendar", calendarType + "");
        Log.e("PersonDetailsActivity", "params############" + secquestParams);
        // ResetInfoResponseHandler dismisses the progress dialog and finishes this activity only
        // when the reply's status is "0".
        a_2.post("/user/index/resetuserinfo", secquestParams, new ResetInfoResponseHandler(this));
    }

    /**
     * Branches on the request code. Codes 101, 100, 103 and 104 need non-null data and ignore
     * resultCode. The image codes 5, 6 and 7 also need resultCode -1 (RESULT_OK), and only that
     * last branch calls super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        System.out.println("-----requestCode = " + requestCode + "---------resultCode = " + resultCode + " data  = " + data);
        if (requestCode == 101 && data != null) {
            Bundle bundle = data.getExtras();
            hobby = bundle.getString("hobby");
            views.hobbyText.setText(hobby);
        } else if (requestCode == 100 && data != null) {
            Bundle bundle = data.getExtras();
            birthDate = bundle.getString("dateStr");
            // Calendar 1 labels the date 公历 and stores "1" in details.calendar, and any other
            // value labels it 阴历 and stores "0". The next birthday click therefore passes the
            // newly chosen calendar.
            calendarType = bundle.getInt("calendar");
            if (calendarType == 1) {
                views.birthdayText.setText(birthDate + "(公历)");
                details.calendar = "1";
            } else {
                views.birthdayText.setText(birthDate + "(阴历)");
                details.calendar = "0";
            }

        } else if (requestCode == 103 && data != null) {
            Bundle bundle = data.getExtras();
            String account = bundle.getString("account");
            // When isNull(account) returns true, the bound-account row shows the returned name;
            // otherwise the setup row is shown instead.
            boolean notNull = isNull(account);
            if (notNull) {
                views.accountInfoLayout.setVisibility(View.VISIBLE);
                views.accountSetupLayout.setVisibility(View.GONE);
                views.accountText.setText(account);
            } else {
                views.accountInfoLayout.setVisibility(View.GONE);
                views.accountSetupLayout.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == 104 && data != null) {
            Bundle bundle = data.getExtras();
            String mobile = bundle.getString("mobile");
            // Same rule as the account result: when isNull returns true the number row is shown,
            // otherwise the unbound row.
            boolean notNull = isNull(mobile);
            if (notNull) {
                views.mobileInfoLayout.setVisibility(View.VISIBLE);
                views.mobileUnboundLayout.setVisibility(View.GONE);
                views.mobileText.setText(mobile);
            } else {
                views.mobileUnboundLayout.setVisibility(View.VISIBLE);
                views.mobileInfoLayout.setVisibility(View.GONE);
            }

        } else {
            if (requestCode == 5 && resultCode == -1) {
                // Gallery picks and camera shots use different CropParams values, but both forward
                // to CropImageActivity with request code 7, so one branch shows the crop result.
                CropParams params = new CropParams(12, 12, 640, 640, 1200, 1200);
                if (data != null) {
                    Uri selectedImage = data.getData();
                    // A URI with an authority is resolved to a file path through the content
                    // resolver's "_data" column. A URI without one, such as a file: URI, gives its
                    // path directly.
                    if (!TextUtils.isEmpty(selectedImage.getAuthority())) {
                        String[] filePathColumn = new String[]{"_data"};
                        Cursor cursor = this.getContentResolver().query(selectedImage,
                                filePathColumn, null, null, null);
                        // A null cursor or one with no rows returns at once, without starting the
                        // cropper or calling super.
                        if (null == cursor) {
                            return;
                        }
                        if (!cursor.moveToFirst()) {
                            cursor.close();
                            return;
                        }
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        cursor.close();
                        Intent intent = new Intent(this, CropImageActivity.class);
                        intent.putExtra("path", picturePath);
                        intent.putExtra("cropParams", params);
                        startActivityForResult(intent, 7);
                    } else {
                        Intent intent = new Intent(this, CropImageActivity.class);
                        intent.putExtra("path", selectedImage.getPath());
                        intent.putExtra("cropParams", params);
                        startActivityForResult(intent, 7);
                    }
                }
            } else if (requestCode == 6 && resultCode == -1) {
                // cameraFileName is static, so its value is shared by all instances; it must name
                // the captured file before this result arrives.
                File path = new File(screenshotDir, cameraFileName);
                CropParams params = new CropParams(12, 12, 160, 160, 640, 640);
                Intent intent = new Intent(this, CropImageActivity.class);
                intent.putExtra("path", path.getAbsolutePath());
                intent.putExtra("cropParams", params);
                startActivityForResult(intent, 7);
            } else if (requestCode == 7 && resultCode == -1 && data != null) {
                // The cropped path is decoded at full size into the avatar view, and hasAvatar
                // marks that a new avatar was chosen.
                croppedPath = data.getStringExtra("path");
                LogUtil.e("拍照或者相册选择的路径", croppedPath);
                Bitmap bitmap = BitmapFactory.decodeFile(croppedPath);
                SoftReference<Bitmap> currentBitmap = new SoftReference<Bitmap>(bitmap);
                views.avatarImage.setImageBitmap(bitmap);
                hasAvatar = true;
            }
            // Reached only for codes other than the four profile screens, whichever image branch
            // ran.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Path of the last cropped image; empty until a crop result arrives.
     */
    String croppedPath = "";

    /**
     * Handles the confirm dialog buttons and the form rows by view id; an id with no matching case
     * does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:
                confirmDialog.dismiss();
                break;
            case R.id.tv_ok:
                confirmDialog.dismiss();
                finish();
                break;
            // show() runs before the window is changed because AlertDialog builds its own content
            // on first show, which would replace a layout set earlier. The window is then pinned
            // to the bottom at full width with the three choice buttons.
            case R.id.tv_modify_head:
                optionsDialog = new AlertDialog.Builder(this).create();
                optionsDialog.show();
                Window window = optionsDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                window.setGravity(Gravity.BOTTOM);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
                window.setWindowAnimations(R.style.mystyle);
                window.setContentView(R.layout.layout_choice_type);
                Button cancelBnt = (Button) window.findViewById(R.id.btn_cancel);
                cancelBnt.setOnClickListener(new CancelClickListener(this));
                Button galleryBnt = (Button) window.findViewById(R.id.btn_gallery);
                galleryBnt.setOnClickListener(new GalleryClickListener(this));
                Button cameraBnt = (Button) window.findViewById(R.id.btn_camera);
                cameraBnt.setOnClickListener(new CameraClickListener(this));
                break;
            case R.id.tv_set_account:
                // Result comes back through onActivityResult with code 103.
                Intent intent = new Intent(getThis(), AccountActivity.class);
                getThis().startActivityForResult(intent, 103);
                break;
            case R.id.tv_modify_pwd:
                jump(PwdSettingActivity.class);
                break;

            case R.id.et_sex_value:
                // Toggles the label between 男 and 女; any other text, including empty, becomes 男.
                // Only the label changes here.
                boolean flag = views.sexText.getText().toString().trim().equals("男");
                if (flag) {
                    views.sexText.setText("女");
                } else {
                    views.sexText.setText("男");
                }
                break;
            case R.id.et_birthday_value:
                Intent in = new Intent(getThis(), BirthdayActivity.class);
                // Both parts are joined with "-", so birthyear "1990" and birthday "3-8" are sent
                // as "1990-3-8"; otherwise an empty string is passed.
                if (a_2.isValid(details.birthyear) && a_2.isValid(details.birthday)) {
                    in.putExtra("dateStr", details.birthyear + "-" + details.birthday);
                } else {
                    in.putExtra("dateStr", "");
                }
                try {
                    // A non-numeric calendar, including null, throws NumberFormatException; the
                    // catch leaves out the "calendar" extra and the screen still opens.
                    in.putExtra("calendar", Integer.parseInt(details.calendar));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                getThis().startActivityForResult(in, 100);
                break;
            case R.id.et_hobby_value:
                Intent hobby = new Intent(getThis(), CustomerHobbyActivity.class);
                // Passes details.hobby, which the hobby result in onActivityResult does not
                // update.
                hobby.putExtra("hobby", details.hobby);
                getThis().startActivityForResult(hobby, 101);
                break;
            case R.id.tv_bind_modible:
                // Both the bind row and the modify row open the same screen with code 104, so one
                // result branch serves both.
                Intent phoneIntent = new Intent(getThis(), BindMobileActivity.class);
                getThis().startActivityForResult(phoneIntent, 104);
                break;
            case R.id.tv_mobile_state_modify:
                Intent phoneInt = new Intent(getThis(), BindMobileActivity.class);
                getThis().startActivityForResult(phoneInt, 104);
                break;
            case R.id.tv_mobile_state_public:
                // Opensns "0" is sent as "1" and any other number as "0". Integer.valueOf throws
                // on non-numeric text before the dialog is shown.
                int flag2 = Integer.valueOf(details.opensns) == 0 ? 1 : 0;
                String message = "正在修改中";
                showDialog(message);
                String sns = flag2 + "";
                RequestParams secquestParams = new RequestParams();
                secquestParams.put("opensns", sns);
                Log.e("PersonDetailsActivity", "params############" + secquestParams);
                // The reply goes to EditorInfoVisibilityResponseHandler; this case changes no
                // local state before the request is sent.
                a_2.post("/user/index/setopensns", secquestParams, new EditorInfoVisibilityResponseHandler(this));
                break;

            case R.id.ll_sv_child:
                // Tapping background areas hides the keyboard using the nickname field's window
                // token.
                a_2.hideKeyboard(this, views.nicknameView.getWindowToken());
                break;
            case R.id.rl_jianjie:
                a_2.hideKeyboard(this, views.nicknameView.getWindowToken());
                break;
        }
    }

    /**
     * Sets the content from EditorInfoViews first, since every later step reads views, then wires
     * the title bar, click listeners and text watchers. The form is filled only when details is
     * present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        views = new EditorInfoViews(this);
        setContentView(views.rootView);
        Intent intent = getIntent();
        details = (DetailsInfo) intent.getSerializableExtra("info");
        LogUtil.e("EditorInfoActivity", " info = " + details);
        if (details != null) {
            String userid = details.userid;
            String photo1 = details.photo;
            // The initial avatar flag depends only on whether details.photo passes the check.
            if (a_2.isValid(photo1)) {
                hasAvatar = true;
            } else {
                hasAvatar = false;
            }
        }

        // The title bar is wrapped around the editor_info_title_rl view from the layout just set,
        // so setContentView must come first.
        titleBar = new TitleBar(this.findViewById(R.id.editor_info_title_rl));
        String titleLeft = "取消";
        String titleRight = "保存";
        String titleCenter = "编辑资料";
        titleBar.setTitles(titleLeft, titleRight, titleCenter);


        titleBar.leftText.setTextColor(getResources().getColor(R.color.white));
        titleBar.rightText.setTextColor(getResources().getColor(R.color.white));
        titleBar.centerText.setTextColor(getResources().getColor(R.color.white));
        titleBar.rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        titleBar.leftText.setOnClickListener(new EditorInfoActionListener(this));
        titleBar.centerText.setOnClickListener(new EditorInfoSaveListener(this));
        // Each view here must carry an id handled in onClick; otherwise its click does nothing.
        views.avatarLayout.setOnClickListener(this);
        views.accountSetupLayout.setOnClickListener(this);
        views.passwordLayout.setOnClickListener(this);
        views.mobileUnboundLayout.setOnClickListener(this);
        views.birthdayText.setOnClickListener(this);
        views.hobbyText.setOnClickListener(this);
        views.modifyMobileLayout.setOnClickListener(this);
        views.openSnsText.setOnClickListener(this);
        views.contentLayout.setOnClickListener(this);
        views.signatureLayout.setOnClickListener(this);
        views.nameLayout.setOnClickListener(this);
        views.sexText.setOnClickListener(this);

        views.introEdit.addTextChangedListener(new EditorInfoIntroWatcher(this));
        views.nicknameView.addTextChangedListener(new EditorInfoNicknameWatcher(this));

        if (details != null) {
            // The account row is shown only when Const.user is set and isNull(username) returns
            // true; otherwise the setup row is shown.
            if (Const.user != null && isNull(Const.user.username)) {
                views.accountInfoLayout.setVisibility(View.VISIBLE);
                views.accountSetupLayout.setVisibility(View.GONE);
                views.accountText.setText(Const.user.username);
            } else {
                views.accountInfoLayout.setVisibility(View.GONE);
                views.accountSetupLayout.setVisibility(View.VISIBLE);
            }

            String phone = details.mtel;
            if (isNull(phone)) {
                views.mobileInfoLayout.setVisibility(View.VISIBLE);
                views.mobileUnboundLayout.setVisibility(View.GONE);
                views.mobileText.setText(details.mtel);
                // The public toggle's label is set only when the phone row is shown: opensns 1
                // reads 取消公开 and anything else 公开. Non-numeric text throws here.
                int opensns = Integer.valueOf(details.opensns);
                if (opensns == 1) {
                    views.openSnsText.setText("取消公开");
                } else {
                    views.openSnsText.setText("公开");
                }

            } else {
                views.mobileUnboundLayout.setVisibility(View.VISIBLE);
                views.mobileInfoLayout.setVisibility(View.GONE);
            }

            UILApplication imageLoadApplication = (UILApplication) getApplication();
            if (a_2.isValid(details.photo)) {
                String smallPhoto = details.photo;
                if (smallPhoto.contains("http")) {
                    imageLoadApplication.imageLoader.displayImage(smallPhoto, views.avatarImage, ImageOptionsHolder.displayOptions);
                } else {
                    imageLoadApplication.imageLoader.displayImage("http://" + smallPhoto, views.avatarImage, ImageOptionsHolder.displayOptions);
                }
            }
            views.introEdit.setText(details.sign);
            views.nicknameView.setText(details.name);
            views.sexText.setText(a_2.sexName(details.sex));
            boolean hasSex = a_2.isValid(details.sex);
            // The label from a_2.sexName is cleared again whenever details.sex fails the check.
            if (!hasSex) {
                views.sexText.setText("");
            }

            // "1".equals also treats null as not "1", so a missing calendar gets the lunar label
            // and calendarType stays 0. The date is shown only when both birthyear and birthday
            // pass the check.
            if ("1".equals(details.calendar)) {
                calendarType = 1; // a save keeps the stored calendar unless the birthday screen changes it
                if (a_2.isValid(details.birthyear) && a_2.isValid(details.birthday)) {
                    views.birthdayText.setText(details.birthyear + "-" + details.birthday + "(公历)");
                } else {
                    views.birthdayText.setText("");
                }

            } else {
                if (a_2.isValid(details.birthyear) && a_2.isValid(details.birthday)) {
                    views.birthdayText.setText(details.birthyear + "-" + details.birthday + "(阴历)");
                } else {
                    views.birthdayText.setText("");
                }
            }

            views.salonText.setText(details.salon);
            // Seniority is shown only when it passes the check, otherwise it is cleared, as with
            // sex and the birthday.
            if (a_2.isValid(details.seniority)) {
                views.seniorityText.setText(details.seniority);
            } else {
                views.seniorityText.setText("");
            }
            views.positionText.setText(details.position);
            views.addressText.setText(details.address);
            views.hobbyText.setText(details.hobby);
        }

    }

    /**
     * A back key press (ACTION_DOWN) is consumed and opens the confirm dialog instead of closing
     * the screen; other keys get the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showCancelConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A new dialog is built on every avatar row click; the three button listeners receive this
     * activity.
     */
    AlertDialog optionsDialog;
    /**
     * Static and so shared across instances; the camera result branch reads it to locate the
     * captured file.
     */
    static String cameraFileName = "";

}
