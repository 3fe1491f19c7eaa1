/*
 * Binds Tab2Frament to its layout. The top bar and feed container are stored in the fragment,
 * while i1 and i2 only get debouncing listeners that forward taps to OnClick. The i1 and i2 views
 * stay in this object so unbind can remove those listeners; unbind throws if it is called a second
 * time.
 */
package zuo.hu.chuan.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huchuan.yi.huanji.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  private View i1View;

  private View i2View;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.i1, "method 'OnClick'");
    i1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.i2, "method 'OnClick'");
    i2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.fl = null;

    // Removing the listeners releases the anonymous classes that reference the fragment.
    i1View.setOnClickListener(null);
    i1View = null;
    i2View.setOnClickListener(null);
    i2View = null;
  }
}
