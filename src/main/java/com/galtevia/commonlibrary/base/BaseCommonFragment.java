/*
 * A generic Fragment base that ties ButterKnife and a presenter to the fragment lifecycle, and
 * shows loading through the app-wide DialogUtils dialog. Views are bound in onCreateView. The
 * presenter is attached in onViewCreated. Both are released in onDestroyView, so bound fields and
 * the presenter's view reference are only valid between those callbacks. Three visibility
 * callbacks funnel into one lazy-load check guarded by a per-instance flag.
 */
package com.galtevia.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.galtevia.commonlibrary.utils.DialogUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 描述：Fragment 基类：加载 getLayoutId()，绑定 ButterKnife，绑定 presenter（子类在 onViewCreated 之前给出 mPresenter），
 * 然后依次调用 initView / initData / initListener；第一次可见时调用 lazyLoad。
 */
public abstract class BaseCommonFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected Context mContext;
    protected Activity activity;
    protected P mPresenter;
    private Unbinder mUnbinder;
    /**
     * Set once lazyLoad has run and never reset, so a fragment whose view is destroyed and
     * recreated on the back stack does not lazy-load again.
     */
    private boolean isLazyLoaded;

    public abstract int getLayoutId();

    protected abstract int getTitleBar();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    public abstract void lazyLoad();

    protected abstract void onRightClickListener(View view);

    public abstract void handleThrowable(Throwable e);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mPresenter must be assigned before this point, for example in a field initializer or in
        // onCreate; if it is null, attaching is skipped and no error is raised.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // ButterKnife has bound the view by now, so all three hooks may use the bound fields.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        // All three must hold at once: resumed, not hidden by a transaction, and the user-visible
        // hint true (its default). For example, in a ViewPager setUserVisibleHint(true) can arrive
        // before onResume; isResumed() is then false, and onResume triggers the load instead.
        if (!isLazyLoaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            isLazyLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void showLoading() {
        // Uses the context saved in onAttach. The dialog is shared app-wide, so dismissLoading
        // from any page closes it.
        DialogUtils.getInstance().showLoading(mContext);
    }

    @Override
    public void dismissLoading() {
        DialogUtils.getInstance().hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            // The presenter is detached before unbinding; for an RxPresenter this also cancels its
            // pending requests, so none of them reach views that are being released.
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Nulled because a ButterKnife unbinder throws if it is unbound twice.
            mUnbinder = null;
        }
    }
}
