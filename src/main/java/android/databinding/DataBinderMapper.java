/*
 * Turns an inflated view and its layout id into the matching binding object, so callers get a
 * typed binding without knowing its class. getDataBinder is one switch on layoutId: eight layouts
 * go through bindFromView with the component as given, four go through bind with the component
 * cast to d_2, and any other id gives null.
 */
package android.databinding;

import android.a.d_2;
import android.view.View;

import com.prilelix.sniffy.R;
import com.prilelix.sniffy.databinding.ConfirmationWindowBinding;
import com.prilelix.sniffy.databinding.DrawerActivityBinding;
import com.prilelix.sniffy.databinding.GetNameBinding;
import com.prilelix.sniffy.databinding.GetPhoneNumberBinding;
import com.prilelix.sniffy.databinding.MainActBinding;
import com.prilelix.sniffy.databinding.MapFragmentBinding;
import com.prilelix.sniffy.databinding.OnboardingScreenBinding;
import com.prilelix.sniffy.databinding.RegistrationFragmentBinding;
import com.prilelix.sniffy.databinding.SetProfileBinding;
import com.prilelix.sniffy.databinding.SplashScreenBinding;
import com.prilelix.sniffy.databinding.ToolbarBinding;
import com.prilelix.sniffy.databinding.VerifyPhoneBinding;

/**
 * Maps each data-binding layout of the app to its binding class, as the data-binding compiler
 * would generate it.
 */
public class DataBinderMapper {

    /**
     * Callers must check for null: a layout id outside the twelve cases falls through the switch
     * and reaches the final return.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels must be constant expressions, so every R.layout field used here has to be a
        // final constant.
        switch (layoutId) {
            case R.layout.main_act:
                return MainActBinding.bindFromView(view, bindingComponent);
            case R.layout.plashscreen_frag:
                return SplashScreenBinding.bindFromView(view, bindingComponent);
            case R.layout.registration_frag:
                return RegistrationFragmentBinding.bindFromView(view, bindingComponent);
            case R.layout.onboarding_screen:
                return OnboardingScreenBinding.bindFromView(view, bindingComponent);
            case R.layout.getphno_page:
                return GetPhoneNumberBinding.bindFromView(view, bindingComponent);
            case R.layout.getname_page:
                return GetNameBinding.bindFromView(view, bindingComponent);
            case R.layout.setprofile_page:
                return SetProfileBinding.bindFromView(view, bindingComponent);
            case R.layout.confirmation_window:
                return ConfirmationWindowBinding.bindFromView(view, bindingComponent);
            // These layouts' bindings take the component under its shrunk name.
            case R.layout.sniffy_act:
                // For these four layouts the component must be a d_2 or null; any other
                // DataBindingComponent makes this cast throw ClassCastException.
                return DrawerActivityBinding.bind(view, (d_2) bindingComponent);
            case R.layout.toolbar:
                return ToolbarBinding.bind(view, (d_2) bindingComponent);
            case R.layout.sniffy_frag:
                return MapFragmentBinding.bind(view, (d_2) bindingComponent);
            case R.layout.verifyphno_page:
                return VerifyPhoneBinding.bind(view, (d_2) bindingComponent);
        }
        return null;
    }
}
