/*
 * Shows an about-us screen. initData starts a background XML request through a task pool with a
 * loading dialog shown, and the result comes back through the DataServiceHelper to updateView.
 * updateView turns errors into toasts and passes a successful AboutUsModelList to initView, which
 * loads the logo asynchronously and inflates one label-value row per entry. Rows for websites,
 * email and phone-type entries get an arrow and, through the shared click listener, open the
 * browser, email client or dialer. onDestroy releases the logo bitmap and cancels the request.
 */
package com.zalrorix.b2b.menhu3.ui.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrorix.android.api.util.ErrorCodeUtil;
import com.zalrorix.android.model.BaseModel;
import com.zalrorix.android.model.ErrorModel;
import com.zalrorix.android.service.helper.DataAsyncTaskPool;
import com.zalrorix.android.service.helper.DataServiceHelper;
import com.zalrorix.android.service.helper.DataXmlAsyncTask;
import com.zalrorix.android.util.AsyncTaskLoaderImage;
import com.zalrorix.android.util.SystemIntentUtil;
import com.zalrorix.android.util.ToastUtil;
import com.zalrorix.b2b.menhu3.service.model.AboutUsModel;
import com.zalrorix.b2b.menhu3.service.model.AboutUsModelList;
import com.zalrorix.b2b.menhu3.service.net.AboutUsListXmlHelper;
import com.zalrorix.b2b.menhu3.ui.constant.Menhu3Constant;
import com.zalrorix.b2b.menhu3.ui.view.LoadingDialog;
import com.zalrorix.portals_package4013.R;

import java.util.List;

public class AboutActivity extends BaseMenhuLeftRightActivity implements Menhu3Constant{
	
	private LinearLayout frame_text = null;
	private List<AboutUsModel> nameValues = null;
	/**
	 * Set true just before the final entry is added, so setTextView hides only that row's divider.
	 */
	private boolean isLastOne = false;
	
	private Handler mHandler = new Handler();
	private AboutUsListXmlHelper xmlHelper;
	private DataServiceHelper dataServiceHelper;
	private DataXmlAsyncTask dataAsyncTask;
	private DataAsyncTaskPool dataPool;
	private LoadingDialog myDialog;
	
	/**
	 * Logo URL kept so onDestroy can release the cached bitmap; stays null when no logo was
	 * requested.
	 */
	private String url;
	
	@Override
	protected void initData() {
		dataPool = new DataAsyncTaskPool();
		xmlHelper = new AboutUsListXmlHelper(getApplicationContext());
		dataServiceHelper = new DataServiceHelper() {

			@Override
			public void preExecute() {
				// myDialog is created further down but before dataPool.execute, so it exists by
				// the time this runs.
				myDialog.show();
			}

			@Override
			public Object doInBackground(Object... params) {
				return null;
			}

			@Override
			public void postExecute(String TAG, Object result,
					Object... params) {
				// params[0] is the 0 passed to dataPool.execute below, unboxed to int.
				int mode = (Integer) params[0];
				updateView(result, mode);
			}
		};
		myDialog = new LoadingDialog(this,resourceUtil.getStyleId("my_dialog"));
		myDialog.setCancelable(false);
		myDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					myDialog.cancel();
				}
				return true;
			}
		});
		
		dataAsyncTask = new DataXmlAsyncTask(TAG, dataServiceHelper,
				xmlHelper);
		dataPool.execute(dataAsyncTask, 0);
		
		
	}

	private void updateView(Object object, int mode) {
		// The dialog is dismissed first so it closes on every outcome, including a null result.
		if(myDialog != null && myDialog.isShowing()){
			myDialog.dismiss();
		}
		// A null result ends quietly with no message.
		if(object == null){
			return;
		}else if(object instanceof ErrorModel){
			ErrorModel errorModel = (ErrorModel)object;
			ToastUtil.warnMessageByStr(getApplicationContext(),
					ErrorCodeUtil.convertErrorCode(getApplicationContext(),errorModel.getErrorCode()));
		}else{
			BaseModel result = (BaseModel) object;
			if(result.isError()){
				// A BaseModel error's message from getMsg goes through the error-code converter
				// before being toasted.
				ToastUtil.warnMessageByStr(getApplicationContext(),
						ErrorCodeUtil.convertErrorCode(getApplicationContext(),result.getMsg()));
			}else{
				// Reaching here assumes any non-error model from this helper is an
				// AboutUsModelList.
				AboutUsModelList modelList = (AboutUsModelList) object;
				initView(modelList);
			}
		}
	}

	@Override
	protected void initViews() {
		setContentView(R.layout.about_activity);

		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
	            AboutActivity.this.finish();
			}
		});
		TextView tv = (TextView)findViewById(R.id.titlestr);
		tv.setText(R.string.aboutus);
	}

	@Override
	protected void initWidgetActions() {

	}

	private void initView(AboutUsModelList entity) {

		
		nameValues = entity.getAboutUsModelList();
		ImageView imgView = (ImageView)findViewById(R.id.img);

		String picPath = entity.getLogoUrl();
		// A null or blank logo path skips the download and leaves the image view as the layout
		// defines it.
		if (picPath != null && !picPath.trim().equals("")) {
			down_img(picPath, imgView);
		}
		frame_text = (LinearLayout)findViewById(R.id.frame);
		if (nameValues != null) {
			for (int i = 0; i < nameValues.size(); i++) {
				// With three entries, i == 2 sets the flag, so only the third row loses its
				// divider.
				if (i == nameValues.size()-1) {
					isLastOne = true;
				}
				setTextView(nameValues.get(i).getName(),nameValues.get(i).getValue());
			}
		}
	}
	
	
	private void down_img(String picPath, final ImageView imgView) {
		// Stored before loading so onDestroy recycles the same cache entry that was requested.
		url = picPath;
		AsyncTaskLoaderImage.getInstance(this).loadAsync(TAG, picPath,
				new AsyncTaskLoaderImage.BitmapImageCallback() {

					@Override
					public void onImageLoaded(final Bitmap bitmap, String url) {
						// mHandler was created with the activity, so posting to it runs the view
						// update on the activity's thread.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// Recycled bitmaps cannot be drawn, so those are skipped.
								if (bitmap != null && !bitmap.isRecycled()) {
									// Fades from transparent to the logo over 300 ms.
									TransitionDrawable td = new TransitionDrawable(
											new Drawable[] {
													new ColorDrawable(
															android.graphics.Color.TRANSPARENT),
													new BitmapDrawable(
															getResources(),
															bitmap) });
									imgView.setImageDrawable(td);
									td.startTransition(300);
								}
							}
						});

					}
				});
	}
	
	
	private void setTextView(String left,String right){
		
			View companyNameFrame = getLayoutInflater().inflate(R.layout.about_item, null);
			TextView leftView = (TextView)companyNameFrame.findViewById(R.id.left);
			// The " : " suffix is display only; the raw label is stored as the tag below for click
			// dispatch.
			leftView.setText(left+" : ");
			TextView rightView = (TextView)companyNameFrame.findViewById(R.id.right);
			rightView.setText(right);
			rightView.setOnClickListener(clickTextView);
			// clickTextView compares this unmodified label against string resources to pick the
			// action.
			rightView.setTag(left);
			if (isLastOne) {
				companyNameFrame.findViewById(R.id.about_divider).setVisibility(View.GONE);
			}
			frame_text.addView(companyNameFrame);
			// Labels are matched against localized string resources; the arrow marks rows that
			// clickTextView acts on, while company name, contact address and unmatched labels get
			// none.
			if (left.equals(getString(R.string.company_name))) {
				
			}else if(left.equals(getString(R.string.mobile_website))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.web_website))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.email))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.tel))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.tel1))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.mobile_number))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.chuanzhen))){
				rightView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resourceUtil.getDrawableId("arror"), 0);
			}else if(left.equals(getString(R.string.contact_address))){
				
			}
	}
	 
	 
	
	private View.OnClickListener clickTextView = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Every row's value view carries this listener, so the tag is always a label set by
			// setTextView.
			String tag = v.getTag().toString();
			if (tag.equals(getString(R.string.company_name))) {
				
			}else if(tag.equals(getString(R.string.mobile_website))){
				// The browser, email and dialer branches all pass the displayed value text
				// straight to SystemIntentUtil.
				String right = ((TextView)v).getText().toString();
				SystemIntentUtil.openBrowser(AboutActivity.this, right);
			}else if(tag.equals(getString(R.string.web_website))){
				String right = ((TextView)v).getText().toString();
				SystemIntentUtil.openBrowser(AboutActivity.this, right);
			}else if(tag.equals(getString(R.string.email))){
				String right = ((TextView)v).getText().toString();
				SystemIntentUtil.goEmail(AboutActivity.this, right, "", "", null, null);
			}else if(tag.equals(getString(R.string.tel))){
				String right = ((TextView)v).getText().toString();
				// tel, tel1, mobile_number and chuanzhen rows all go to the dialer with the shown
				// number.
				SystemIntentUtil.gotoTel(AboutActivity.this, right);
			}else if(tag.equals(getString(R.string.tel1))){
				String right = ((TextView)v).getText().toString();
				SystemIntentUtil.gotoTel(AboutActivity.this, right);
			}else if(tag.equals(getString(R.string.mobile_number))){
				String right = ((TextView)v).getText().toString();
				SystemIntentUtil.gotoTel(AboutActivity.this, right);
			}else if(tag.equals(getString(R.string.chuanzhen))){
				String right = ((TextView)v).getText().toString();
				SystemIntentUtil.gotoTel(AboutActivity.this, right);
			}else if(tag.equals(getString(R.string.contact_address))){
				
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The image loader is keyed by TAG and the logo path kept in down_img.
		AsyncTaskLoaderImage.getInstance(getApplicationContext()).recycleBitmap(TAG, url);
		if (dataAsyncTask != null) {
			// Passing true lets a request still running be interrupted when the screen closes
			// early.
			dataAsyncTask.cancel(true);
		}
	}
	


}
