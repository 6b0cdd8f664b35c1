/*
 * Declares the typed view fields and the goods variable for the goods_item layout, with static
 * factories that inflate or bind that layout through the data binding library. Each factory
 * returns the concrete binding the library builds for the layout, cast to this type. The
 * subclass's setGoods decides how a new goods value reaches the views.
 */
package com.belrofen.anylocation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.R;

import galbedex.lib.entity.AppGoods;

public abstract class GoodsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView originPriceText;

  @NonNull
  public final AppCompatTextView nowPriceText;

  /**
   * Holds the goods shown by the row. getGoods returns this field unchanged, so it is null until a
   * value is stored.
   */
  @Bindable
  protected AppGoods mGoods;

  /**
   * Subclasses pass the four views already found in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass listens to.
   */
  protected GoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView nameText, AppCompatTextView originPriceText,
      AppCompatTextView nowPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.nameText = nameText;
    this.originPriceText = originPriceText;
    this.nowPriceText = nowPriceText;
  }

  public abstract void setGoods(@Nullable AppGoods goods);

  @Nullable
  public AppGoods getGoods() {
    return mGoods;
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default binding component, so the root comes back
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (GoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static GoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (GoodsItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.goods_item, null, false, component);
  }

  public static GoodsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GoodsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the view and the goods_item layout id to the library, which builds the binding for
    // that layout.
    return (GoodsItemBinding)bind(component, view, R.layout.goods_item);
  }
}
