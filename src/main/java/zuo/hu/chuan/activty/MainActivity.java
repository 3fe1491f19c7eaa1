/*
 * Wires five tab buttons to five fragments by index, so that TAB_IDS[i] shows tabs[i]; the first
 * tab is shown at start.
 */
package zuo.hu.chuan.activty;

import androidx.fragment.app.Fragment;

import com.huchuan.yi.huanji.R;

import zuo.hu.chuan.base.BaseActivity;
import zuo.hu.chuan.fragment.HomeFrament;
import zuo.hu.chuan.fragment.SettingFragment;
import zuo.hu.chuan.fragment.Tab2Frament;
import zuo.hu.chuan.fragment.Tab3Frament;
import zuo.hu.chuan.fragment.Tab4Fragment;

/**
 * The launcher: five tabs, one shown at a time behind five tab buttons.
 */
public class MainActivity extends BaseActivity {
    private static final int[] TAB_IDS = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
    /**
     * Each fragment is made once per activity, and replace puts the same instance back whenever
     * its tab is picked. Both arrays must keep the same length and order.
     */
    private final Fragment[] tabs = {new HomeFrament(), new Tab2Frament(), new Tab3Frament(), new Tab4Fragment(), new SettingFragment()};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int tab = i;
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showTab(tab));
        }
        showTab(0);
    }

    private void showTab(int tab) {
        // commitNow applies the swap at once rather than later.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, tabs[tab]).commitNow();
    }
}
