/*
 * Base for map screens that plot yellow-page entries on a Baidu map. initViews finds the MapView,
 * creates the marker icon and inflates one popup view reused for every info window. Subclasses
 * then call an initItem overload to place markers and install a click handler that fills the popup
 * and shows it. The activity forwards pause, resume, save and destroy to the MapView, and
 * onDestroy recycles both marker icons.
 */
package com.zalrorix.b2b.menhu3.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.inner.GeoPoint;
import com.zalrorix.b2b.menhu3.service.model.YellowPageModel;

import java.util.ArrayList;
import java.util.List;

public class BaseAroundActivity extends BaseMenhuLeftRightActivity {

	protected int mMarkerId;

	protected MapView mMapView = null;

	protected BaiduMap mBaiduMap = null;

	protected Drawable marker;

	protected View mPopView = null;

	private TextView mTextView;

	private ImageView mArrorImg;

	private RelativeLayout mPopBox;

	/**
	 * Pairs each plotted entry with its marker so the click handler can find the entry by marker
	 * reference; rebuilt on each addNearMarker call.
	 */
	private List<MarkerWrapper> mMarkerWrapperList;
	
	/**
	 * Marker for the caller's current position, told apart from entry markers by reference.
	 */
	private Marker mMyMarker;

	private InfoWindow mInfoWindow;

	private BitmapDescriptor mBitmapDescriptor;
	
	/**
	 * maptips icon, used for the current-position marker or the single-entry marker; reassigned by
	 * each add call.
	 */
	private BitmapDescriptor mBitmapDescriptorTarget;
	
	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mMapView.onSaveInstanceState(outState);
		
	}

	@Override
	protected void onDestroy() {
		// The map view is destroyed before the icons are recycled and before the superclass
		// teardown.
		mMapView.onDestroy();
		if (mBitmapDescriptor != null) {
			mBitmapDescriptor.recycle();
		}
		if (mBitmapDescriptorTarget != null) {
			mBitmapDescriptorTarget.recycle();
		}
		super.onDestroy();
	}

	protected void clearAll() {
		mBaiduMap.clear();
	}

	/**
	 * Plots every entry near the given position plus a marker for that position; addStr is the
	 * address text shown in that marker's popup.
	 */
	protected void initItem(List<YellowPageModel> yellowList,
			double currLat, double currLon,final String addStr) {
		addNearMarker(yellowList, currLat, currLon, addStr);
	}

	protected void initItem(YellowPageModel model) {
		addMarker(model);
	}

	private void addNearMarker(List<YellowPageModel> yellowList,
			double currLat, double currLon, final String addStr) {
		LatLng ll;
		GeoPoint geoPoint;
		MarkerOptions markerOptions = null; 
		Marker marker = null; 
		mMarkerWrapperList = new ArrayList<MarkerWrapper>();
		int size = yellowList.size();
		for (int i = 0; i < size; i++) {
			final YellowPageModel model = yellowList.get(i);
			// Coordinates are stored as text; an entry whose value is blank or non-numeric is skipped.
			try {
				geoPoint = new GeoPoint(Double.valueOf(model.getLat().trim()), 
						Double.valueOf(model.getLng().trim()));
			} catch (NumberFormatException e) {
				continue;
			}
			ll = new LatLng(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6());
			// Entry markers all share the targetposition descriptor created in initViews.
			markerOptions = new MarkerOptions().position(ll).icon(mBitmapDescriptor);
			marker = (Marker) mBaiduMap.addOverlay(markerOptions);
			mMarkerWrapperList.add(new MarkerWrapper(model,marker));
		}
		// The current position is plotted after the entries, and the map is centred on it rather
		// than on any entry.
		geoPoint = new GeoPoint(currLat, currLon);
		ll = new LatLng(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6());
		mBitmapDescriptorTarget= BitmapDescriptorFactory.fromResource(resourceUtil.getDrawableId("maptips"));
		markerOptions = new MarkerOptions().position(ll).icon(mBitmapDescriptorTarget);
		mMyMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
		mBaiduMap.setMapStatus(msu);
		
		// This listener replaces any set earlier; returning true marks each click as handled.
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			InfoWindow.OnInfoWindowClickListener listener = null;
			
			@Override
			public boolean onMarkerClick(final Marker marker) {
				LatLng ll;
				
				// For the own-position marker the popup hides the arrow, shows the prefixed
				// address and closes when tapped.
				if (marker == mMyMarker) {
					ll = marker.getPosition();
					listener = new InfoWindow.OnInfoWindowClickListener() {

						@Override
						public void onInfoWindowClick() {
							mBaiduMap.hideInfoWindow();
						}
					};
					mArrorImg.setVisibility(View.GONE);
					// Text and arrow visibility are set before fromView renders mPopView, so the
					// popup image shows them.
					mTextView.setText(resourceUtil.getString("personal_curr_position")+addStr);
					mInfoWindow = new InfoWindow(
							BitmapDescriptorFactory.fromView(mPopView), ll, 0, listener);
					mBaiduMap.showInfoWindow(mInfoWindow);
				}else{
					int size = mMarkerWrapperList.size();
					// Linear search by marker reference; a marker not in the list leaves any
					// current window unchanged.
					for (int i = 0; i < size; i++) {
						final MarkerWrapper wrapper = mMarkerWrapperList.get(i);
						if (marker == wrapper.getMarker()) {
							ll = marker.getPosition();
							listener = new InfoWindow.OnInfoWindowClickListener() {

								@Override
								public void onInfoWindowClick() {
									Intent intent = new Intent(BaseAroundActivity.this, YellowPageDetailActivity.class);
									// The detail screen receives the entry id under the
									// "enterModel" key.
									intent.putExtra("enterModel", wrapper.getYellowPageModel().getId());
									startActivity(intent);
									mBaiduMap.hideInfoWindow();
								}
							};
							
							mArrorImg.setVisibility(View.VISIBLE);
							mTextView.setText(wrapper.getYellowPageModel().getName());
							mInfoWindow = new InfoWindow(
									BitmapDescriptorFactory.fromView(mPopView), ll, 0, listener);
							mBaiduMap.showInfoWindow(mInfoWindow);
						}
					}
					
				}
				return true;
			}
		});
	}
	

	/**
	 * Plots a single entry with the maptips icon and centres on it; a coordinate that fails to
	 * parse returns before anything is drawn.
	 */
	private void addMarker(final YellowPageModel model) {
		
		GeoPoint geoPoint;
		try {
			geoPoint = new GeoPoint(Double.valueOf(model.getLat().trim()), 
					Double.valueOf(model.getLng().trim()));
		} catch (NumberFormatException e) {
			return;
		}
		LatLng ll = new LatLng(geoPoint.getLatitudeE6(), geoPoint.getLongitudeE6());
		mBitmapDescriptorTarget = BitmapDescriptorFactory.fromResource(resourceUtil.getDrawableId("maptips"));
		MarkerOptions markerOptions = new MarkerOptions().position(ll).icon(mBitmapDescriptorTarget);
		final Marker mMarker = (Marker) mBaiduMap.addOverlay(markerOptions);
		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(ll);
		mBaiduMap.setMapStatus(msu);
		
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			InfoWindow.OnInfoWindowClickListener listener = null;
			
			@Override
			public boolean onMarkerClick(final Marker marker) {
				LatLng ll;
				if (marker == mMarker) {
					ll = marker.getPosition();
					mArrorImg.setVisibility(View.GONE);
					// The popup shows the entry name with the arrow hidden; no click handler is
					// assigned to the window here.
					mTextView.setText(model.getName());
					mInfoWindow = new InfoWindow(
							BitmapDescriptorFactory.fromView(mPopView), ll, 0, listener);
					mBaiduMap.showInfoWindow(mInfoWindow);
					
				}
				return true;
			}
		});
	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initViews() {
		// The view id is looked up by name through resourceUtil, so the content view must already
		// be set and contain baidu_mapview.
		mMapView = (MapView) findViewById(resourceUtil.getViewId("baidu_mapview"));
		mBaiduMap = mMapView.getMap();
		mMapView.setLongClickable(true);
		
		marker = getResources().getDrawable(resourceUtil.getDrawableId("targetposition"));
		// Entry markers in addNearMarker use this descriptor; the Drawable above comes from the
		// same resource.
		mBitmapDescriptor = BitmapDescriptorFactory.fromResource(resourceUtil.getDrawableId("targetposition"));
		mBaiduMap.clear();
		// Inflated without a parent; this code only ever renders it through
		// BitmapDescriptorFactory.fromView.
		mPopView = super.getLayoutInflater().inflate(resourceUtil.getLayoutId("baidu_map_popview"), null);
		mTextView = (TextView) mPopView.findViewById(resourceUtil.getViewId("poptext"));
		mPopBox = (RelativeLayout) mPopView.findViewById(resourceUtil.getViewId("pop_box"));
		mArrorImg = (ImageView) mPopView.findViewById(resourceUtil.getViewId("arror_img"));
	}

	@Override
	protected void initWidgetActions() {

	}

}
