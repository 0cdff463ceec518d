/*
 * Gives typed access to the map fragment's views and applies its single binding, a font on the
 * timer text. With includedLayouts null there are no includes. Twelve view ids are mapped to slots
 * 2 to 13; slot 0 (the CoordinatorLayout root) and slot 1 (timerText) are not in that map and have
 * their tags cleared instead. dirtyFlags follows the usual cycle. It starts at -1, invalidateAll
 * sets it to 1, and b copies and zeroes it under the lock, then applies the font when bit 0 was
 * set.
 */
package com.prilelix.sniffy.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.prilelix.sniffy.R;
import com.prilelix.util.font.FontHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class MapFragmentBinding extends android.a.g_2 {
	private static final android.a.g_2.b_2 includedLayouts;
	private static final SparseIntArray viewsWithIds;
	public final View sessionLiveLabel;
	public final View sessionLiveIndicator;
	public final View sessionLiveIndicatorDelayed;
	public final Button cancelShareButton;
	public final Button closeSessionButton;
	public final ImageView shareButton;
	public final LinearLayout sharePanel;
	public final MapView mapView;
	public final CircleImageView fitBoundsButton;
	public final RecyclerView locationList;
	public final View overlay;
	public final LinearLayout controlPanel;
	public final TextView timerText;
	private long dirtyFlags = -1L;
	private final CoordinatorLayout root;

	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.mapView, 2);
		viewsWithIds.put(R.id.animBackground, 3);
		viewsWithIds.put(R.id.animSet1, 4);
		viewsWithIds.put(R.id.animSet2, 5);
		viewsWithIds.put(R.id.sessionCtrlContainer, 6);
		viewsWithIds.put(R.id.btnStop, 7);
		viewsWithIds.put(R.id.rvUsersList, 8);
		viewsWithIds.put(R.id.rePosButton, 9);
		viewsWithIds.put(R.id.screen, 10);
		viewsWithIds.put(R.id.confirWindow, 11);
		viewsWithIds.put(R.id.btn_cancel, 12);
		viewsWithIds.put(R.id.btn_conf, 13);
	}

	public MapFragmentBinding(android.a.d_2 bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// The array has 14 slots. Each field reads the slot that its id was put at in the static
		// block; for example, R.id.mapView is put at 2 and mapView reads bindings[2]. Changing a
		// number in the static block without changing the matching cast here breaks the cast.
		Object[] bindings = a(bindingComponent, root, 14, includedLayouts, viewsWithIds);
		this.sessionLiveLabel = (View) bindings[3];
		this.sessionLiveIndicator = (View) bindings[4];
		this.sessionLiveIndicatorDelayed = (View) bindings[5];
		this.cancelShareButton = (Button) bindings[12];
		this.closeSessionButton = (Button) bindings[13];
		this.shareButton = (ImageView) bindings[7];
		this.sharePanel = (LinearLayout) bindings[11];
		this.mapView = (MapView) bindings[2];
		this.root = (CoordinatorLayout) bindings[0];
		// Only the slot-0 and slot-1 views have their tags cleared; the views looked up through
		// viewsWithIds keep theirs.
		this.root.setTag(null);
		this.fitBoundsButton = (CircleImageView) bindings[9];
		this.locationList = (RecyclerView) bindings[8];
		this.overlay = (View) bindings[10];
		this.controlPanel = (LinearLayout) bindings[6];
		this.timerText = (TextView) bindings[1];
		this.timerText.setTag(null);
		a(root);
		invalidateAll();
	}

	// Whether there are changes still to apply
	@Override
	public boolean c() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1;
		}
		f();
	}

	// Applies the pending bindings
	@Override
	protected void b() {
		long dirtyFlags;
		// The flags are read and zeroed together under the lock, so an invalidateAll that arrives
		// after this point is kept for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Example: the constructor's invalidateAll leaves dirtyFlags at 1, so the first pass sets
		// the font. A later pass with no invalidation in between finds 0 and skips it. The
		// starting value of -1 also has bit 0 set.
		if ((dirtyFlags & 1) != 0) {
			FontHelper.setTextViewFont(this.timerText, "BEBASNEUE.OTF");
		}
	}

	/**
	 * Accepts only a view tagged with this layout's tag string and throws a RuntimeException for
	 * any other tag or for null.
	 */
	public static MapFragmentBinding bind(View view, android.a.d_2 bindingComponent) {
		if ("layout/sniffy_frag_0".equals(view.getTag())) {
			return new MapFragmentBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
}
