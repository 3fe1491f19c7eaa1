/*
 * Sets the layout from getLayoutId(), binds the ButterKnife views and then calls initView(), so
 * bound views and findViewById are ready inside initView().
 */
package zuo.hu.chuan.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId(), binds the views and hands on to initView().
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }
}
