// Stand-in for data binding's DataBindingUtil (shrunk name android.a.e_2): inflates a layout and binds it through the app's DataBinderMapper.
package android.a;

import android.app.Activity;
import android.databinding.DataBinderMapper;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {

    /** setContentView */
    public static <T extends ViewDataBinding> T a(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId);
    }

    /** inflate */
    public static <T extends ViewDataBinding> T a(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        // Only the last child is bound, unlike DataBindingUtil, which binds every view the
        // inflation added.
        return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        return (T) new DataBinderMapper().getDataBinder(null, root, layoutId);
    }
}
