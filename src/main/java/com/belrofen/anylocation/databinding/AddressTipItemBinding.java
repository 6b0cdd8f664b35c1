/*
 * Abstract data binding base for the address_tip_item layout: it holds the icon, address and title
 * views as public final fields and offers static factories that inflate or bind that layout. Every
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.address_tip_item. The
 * shorter overloads only fill in DataBindingUtil.getDefaultComponent() and, where no parent is
 * given, a null parent that is not attached. No bindable variable is declared, so this class has
 * no setter.
 */
package com.belrofen.anylocation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

public abstract class AddressTipItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    /**
     * Subclasses pass views already located in the inflated hierarchy; the fields are final, so
     * the view set never changes for one binding.
     */
    protected AddressTipItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView
        , androidx.appcompat.widget.AppCompatTextView addressView
        , androidx.appcompat.widget.AppCompatTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.addressView = addressView;
        this.titleView = titleView;
    }

    @NonNull
    public static AddressTipItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddressTipItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static AddressTipItemBinding inflate(
            @NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates address_tip_item, adds it to root only when attachToRoot is true, and returns
        // the binding created for it.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.address_tip_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AddressTipItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // This is the same as a null parent with attachToRoot false, so the caller adds the
        // returned root itself.
        return androidx.databinding.ViewDataBinding.<AddressTipItemBinding>inflateInternal(inflater, R.layout.address_tip_item, null, false, component);
    }

    public static AddressTipItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddressTipItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // bind works on a view that is already inflated and casts the result to this type, so the
        // view must come from address_tip_item.
        return (AddressTipItemBinding)bind(component, view, R.layout.address_tip_item);
    }
}
