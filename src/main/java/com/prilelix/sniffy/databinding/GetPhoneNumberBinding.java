/*
 * Wraps the phone-number page. The submit button, number input, hint and title come from binding
 * tags and get one font asset in each binding pass. The country-code spinner is found by id and
 * left unstyled. Construction resolves the six slots and marks the binding dirty;
 * hasPendingBindings reports true until the first pass clears the flag.
 */
package com.prilelix.sniffy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilelix.sniffy.R;
import com.prilelix.util.font.FontHelper;

public class GetPhoneNumberBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button phoneSubmitButton;
    public final EditText phoneInput;
    private final FrameLayout rootLayout;
    public final Spinner countryCodeSpinner;
    public final TextView hintText;
    public final TextView titleText;
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the spinner is looked up by id, landing in slot 5 after the four tagged views in
        // slots 1 to 4.
        sViewsWithIds.put(R.id.spinnerCountryCode, 5);
    }

    public GetPhoneNumberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.phoneSubmitButton = (Button) bindings[3];
        this.phoneSubmitButton.setTag(null);
        this.phoneInput = (EditText) bindings[2];
        this.phoneInput.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // There is no setTag(null) for the spinner because it was matched by id, not by a binding
        // tag.
        this.countryCodeSpinner = (Spinner) bindings[5];
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public static GetPhoneNumberBinding bindFromView(View view, DataBindingComponent bindingComponent) {
        if (!"layout/getphno_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GetPhoneNumberBinding(bindingComponent, view);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is the only flag this binding sets. The font calls therefore run after
        // construction and after each markAllDirty, and are skipped on passes where nothing was
        // marked.
        if ((dirtyFlags & 0x1L) != 0) {
            FontHelper.setFont(this.phoneSubmitButton, "NevisBold.ttf");
            FontHelper.setFont(this.phoneInput, "NevisBold.ttf");
            FontHelper.setFont(this.hintText, "NevisBold.ttf");
            FontHelper.setFont(this.titleText, "NevisBold.ttf");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public void markAllDirty() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
