/*
 * Turns a data-binding layout into its binding object in two steps: a static table maps each
 * R.layout id of the app to a local number from 1 to 33, and a switch on that number checks the
 * root view's tag against the single tag string expected for that layout before it constructs the
 * matching *BindingImpl. Layout ids missing from the table give null, and so does the multi-view
 * overload in every case. The reverse lookups, from tag string to R.layout id and from BR id to
 * variable name, use two nested holder classes whose tables are filled the first time they are
 * used. collectDependencies adds the base-adapters mapper of the data-binding library as the one
 * dependency.
 */
package com.belrofen.anylocation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrofen.anylocation.databinding.AccountMgrActivityBindingImpl;
import com.belrofen.anylocation.databinding.AddressItemBindingImpl;
import com.belrofen.anylocation.databinding.AddressTipItemBindingImpl;
import com.belrofen.anylocation.databinding.AmapLocationFragmentBindingImpl;
import com.belrofen.anylocation.databinding.AmapPickupPointActivityBindingImpl;
import com.belrofen.anylocation.databinding.BindActivityBindingImpl;
import com.belrofen.anylocation.databinding.BindPhoneActivityBindingImpl;
import com.belrofen.anylocation.databinding.FeedbackActivityBindingImpl;
import com.belrofen.anylocation.databinding.FreeHomePageFragmentBindingImpl;
import com.belrofen.anylocation.databinding.GoodsItemBindingImpl;
import com.belrofen.anylocation.databinding.HelpActivityBindingImpl;
import com.belrofen.anylocation.databinding.HomeActivityBindingImpl;
import com.belrofen.anylocation.databinding.HomePageFragmentBindingImpl;
import com.belrofen.anylocation.databinding.LocationFragmentBindingImpl;
import com.belrofen.anylocation.databinding.LoginActivityBindingImpl;
import com.belrofen.anylocation.databinding.MainActivityBindingImpl;
import com.belrofen.anylocation.databinding.MarkAddressDialogBindingImpl;
import com.belrofen.anylocation.databinding.ModifyAddressActivityBindingImpl;
import com.belrofen.anylocation.databinding.PayActivityBindingImpl;
import com.belrofen.anylocation.databinding.PermissionMgrActivityBindingImpl;
import com.belrofen.anylocation.databinding.PhoneLoginActivityBindingImpl;
import com.belrofen.anylocation.databinding.PickupPointActivityBindingImpl;
import com.belrofen.anylocation.databinding.PrivacySettingsActivityBindingImpl;
import com.belrofen.anylocation.databinding.RefundActivityBindingImpl;
import com.belrofen.anylocation.databinding.RequestPwdLoginAuthActivityBindingImpl;
import com.belrofen.anylocation.databinding.ResetPasswordActivityBindingImpl;
import com.belrofen.anylocation.databinding.SettingsActivityBindingImpl;
import com.belrofen.anylocation.databinding.SettingsItemBindingImpl;
import com.belrofen.anylocation.databinding.SplashActivityBindingImpl;
import com.belrofen.anylocation.databinding.TencentMapLocationFragmentBindingImpl;
import com.belrofen.anylocation.databinding.TencentMapPickupPointActivityBindingImpl;
import com.belrofen.anylocation.databinding.TitleViewBindingImpl;
import com.belrofen.anylocation.databinding.WebViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app (by layout id and root tag) to its *BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers start at 1, not 0, because SparseIntArray.get answers 0 for a missing
     * key, so 0 must stay free to mean "not one of this app's layouts"; a new layout needs a new
     * unused number here, a put in the static block below, a case in the switch and an entry in
     * InnerLayoutIdLookup.
     */
    private static final int LAYOUT_ACCOUNTMGRACTIVITY = 1;
    private static final int LAYOUT_ADDRESSITEM = 2;
    private static final int LAYOUT_ADDRESSTIPITEM = 3;
    private static final int LAYOUT_AMAPLOCATIONFRAGMENT = 4;
    private static final int LAYOUT_AMAPPICKUPPOINTACTIVITY = 5;
    private static final int LAYOUT_BINDACTIVITY = 6;
    private static final int LAYOUT_BINDPHONEACTIVITY = 7;
    private static final int LAYOUT_FEEDBACKACTIVITY = 8;
    private static final int LAYOUT_FREEHOMEPAGEFRAGMENT = 9;
    private static final int LAYOUT_GOODSITEM = 10;
    private static final int LAYOUT_HELPACTIVITY = 11;
    private static final int LAYOUT_HOMEACTIVITY = 12;
    private static final int LAYOUT_HOMEPAGEFRAGMENT = 13;
    private static final int LAYOUT_LOCATIONFRAGMENT = 14;
    private static final int LAYOUT_LOGINACTIVITY = 15;
    private static final int LAYOUT_MAINACTIVITY = 16;
    private static final int LAYOUT_MARKADDRESSDIALOG = 17;
    private static final int LAYOUT_MODIFYADDRESSACTIVITY = 18;
    private static final int LAYOUT_PAYACTIVITY = 19;
    private static final int LAYOUT_PERMISSIONMGRACTIVITY = 20;
    private static final int LAYOUT_PHONELOGINACTIVITY = 21;
    private static final int LAYOUT_PICKUPPOINTACTIVITY = 22;
    private static final int LAYOUT_PRIVACYSETTINGSACTIVITY = 23;
    private static final int LAYOUT_REFUNDACTIVITY = 24;
    private static final int LAYOUT_REQUESTPWDLOGINAUTHACTIVITY = 25;
    private static final int LAYOUT_RESETPASSWORDACTIVITY = 26;
    private static final int LAYOUT_SETTINGSACTIVITY = 27;
    private static final int LAYOUT_SETTINGSITEM = 28;
    private static final int LAYOUT_SPLASHACTIVITY = 29;
    private static final int LAYOUT_TENCENTMAPLOCATIONFRAGMENT = 30;
    private static final int LAYOUT_TENCENTMAPPICKUPPOINTACTIVITY = 31;
    private static final int LAYOUT_TITLEVIEW = 32;
    private static final int LAYOUT_WEBVIEWACTIVITY = 33;

    /**
     * The initial capacity of 33 matches the number of layouts put in the static block, so filling
     * it needs no regrowth; a larger count still works, the array just grows.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

    static {
        // Keys are the app's R.layout resource ids and values are the local numbers above; both
        // getDataBinder overloads read this table first, so a layout left out here is never bound,
        // even if it has a case in the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.account_mgr_activity, LAYOUT_ACCOUNTMGRACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.address_item, LAYOUT_ADDRESSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.address_tip_item, LAYOUT_ADDRESSTIPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.amap_location_fragment, LAYOUT_AMAPLOCATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.amap_pickup_point_activity, LAYOUT_AMAPPICKUPPOINTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.bind_activity, LAYOUT_BINDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.bind_phone_activity, LAYOUT_BINDPHONEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.feedback_activity, LAYOUT_FEEDBACKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.free_home_page_fragment, LAYOUT_FREEHOMEPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.goods_item, LAYOUT_GOODSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.help_activity, LAYOUT_HELPACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.home_activity, LAYOUT_HOMEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.home_page_fragment, LAYOUT_HOMEPAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.location_fragment, LAYOUT_LOCATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.login_activity, LAYOUT_LOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.main_activity, LAYOUT_MAINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.mark_address_dialog, LAYOUT_MARKADDRESSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.modify_address_activity, LAYOUT_MODIFYADDRESSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.pay_activity, LAYOUT_PAYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.permission_mgr_activity, LAYOUT_PERMISSIONMGRACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.phone_login_activity, LAYOUT_PHONELOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.pickup_point_activity, LAYOUT_PICKUPPOINTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.privacy_settings_activity, LAYOUT_PRIVACYSETTINGSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.refund_activity, LAYOUT_REFUNDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.request_pwd_login_auth_activity, LAYOUT_REQUESTPWDLOGINAUTHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.reset_password_activity, LAYOUT_RESETPASSWORDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.settings_item, LAYOUT_SETTINGSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.splash_activity, LAYOUT_SPLASHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.tencent_map_location_fragment, LAYOUT_TENCENTMAPLOCATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.tencent_map_pickup_point_activity, LAYOUT_TENCENTMAPPICKUPPOINTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.title_view, LAYOUT_TITLEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.belrofen.anylocation.R.layout.web_view_activity, LAYOUT_WEBVIEWACTIVITY);
    }

    /**
     * Single-root lookup: the layout id picks a case, the root view's tag must equal that layout's
     * tag string, and a fresh binding is built on the given view each call, with nothing cached
     * here.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A layout id not put in the table comes back as 0 from SparseIntArray.get, for example a
        // layout without data binding, which then falls through to the null return at the end.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only positive local numbers are this mapper's layouts, and the tag is read only for
        // them, so a foreign layout's view is never checked or rejected.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root view has no tag at all fails with a RuntimeException
            // instead of returning null, so a missing tag is reported as an error, not as "not
            // mine".
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string and throws IllegalArgumentException for any
            // other, quoting the tag it received; since the tag is compared with String.equals, a
            // non-String tag object also lands in the throw.
            switch (localizedLayoutId) {
                case  LAYOUT_ACCOUNTMGRACTIVITY: {
                    // Example: a layoutId of R.layout.account_mgr_activity maps to 1 above; a root
                    // tagged "layout/account_mgr_activity_0" gives an
                    // AccountMgrActivityBindingImpl, while a root tagged "layout/address_item_0"
                    // throws, naming account_mgr_activity and the tag received.
                    if ("layout/account_mgr_activity_0".equals(tag)) {
                        return new AccountMgrActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for account_mgr_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDRESSITEM: {
                    if ("layout/address_item_0".equals(tag)) {
                        return new AddressItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ADDRESSTIPITEM: {
                    if ("layout/address_tip_item_0".equals(tag)) {
                        return new AddressTipItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for address_tip_item is invalid. Received: " + tag);
                }
                case  LAYOUT_AMAPLOCATIONFRAGMENT: {
                    if ("layout/amap_location_fragment_0".equals(tag)) {
                        return new AmapLocationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for amap_location_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_AMAPPICKUPPOINTACTIVITY: {
                    if ("layout/amap_pickup_point_activity_0".equals(tag)) {
                        return new AmapPickupPointActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for amap_pickup_point_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDACTIVITY: {
                    if ("layout/bind_activity_0".equals(tag)) {
                        return new BindActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDPHONEACTIVITY: {
                    if ("layout/bind_phone_activity_0".equals(tag)) {
                        return new BindPhoneActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_phone_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FEEDBACKACTIVITY: {
                    if ("layout/feedback_activity_0".equals(tag)) {
                        return new FeedbackActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for feedback_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_FREEHOMEPAGEFRAGMENT: {
                    if ("layout/free_home_page_fragment_0".equals(tag)) {
                        return new FreeHomePageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for free_home_page_fragment is invalid. Received: " + tag);
                }
                // The item layouts such as this one follow the same rule as the activity layouts:
                // the tag checked is the one on the root of the single item view passed in.
                case  LAYOUT_GOODSITEM: {
                    if ("layout/goods_item_0".equals(tag)) {
                        return new GoodsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
                }
                case  LAYOUT_HELPACTIVITY: {
                    if ("layout/help_activity_0".equals(tag)) {
                        return new HelpActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for help_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEACTIVITY: {
                    if ("layout/home_activity_0".equals(tag)) {
                        return new HomeActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_HOMEPAGEFRAGMENT: {
                    if ("layout/home_page_fragment_0".equals(tag)) {
                        return new HomePageFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for home_page_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_LOCATIONFRAGMENT: {
                    if ("layout/location_fragment_0".equals(tag)) {
                        return new LocationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for location_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_LOGINACTIVITY: {
                    if ("layout/login_activity_0".equals(tag)) {
                        return new LoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MAINACTIVITY: {
                    if ("layout/main_activity_0".equals(tag)) {
                        return new MainActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_MARKADDRESSDIALOG: {
                    if ("layout/mark_address_dialog_0".equals(tag)) {
                        return new MarkAddressDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mark_address_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_MODIFYADDRESSACTIVITY: {
                    if ("layout/modify_address_activity_0".equals(tag)) {
                        return new ModifyAddressActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for modify_address_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PAYACTIVITY: {
                    if ("layout/pay_activity_0".equals(tag)) {
                        return new PayActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PERMISSIONMGRACTIVITY: {
                    if ("layout/permission_mgr_activity_0".equals(tag)) {
                        return new PermissionMgrActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for permission_mgr_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PHONELOGINACTIVITY: {
                    if ("layout/phone_login_activity_0".equals(tag)) {
                        return new PhoneLoginActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for phone_login_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PICKUPPOINTACTIVITY: {
                    if ("layout/pickup_point_activity_0".equals(tag)) {
                        return new PickupPointActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pickup_point_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_PRIVACYSETTINGSACTIVITY: {
                    if ("layout/privacy_settings_activity_0".equals(tag)) {
                        return new PrivacySettingsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for privacy_settings_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_REFUNDACTIVITY: {
                    if ("layout/refund_activity_0".equals(tag)) {
                        return new RefundActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for refund_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_REQUESTPWDLOGINAUTHACTIVITY: {
                    if ("layout/request_pwd_login_auth_activity_0".equals(tag)) {
                        return new RequestPwdLoginAuthActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for request_pwd_login_auth_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_RESETPASSWORDACTIVITY: {
                    if ("layout/reset_password_activity_0".equals(tag)) {
                        return new ResetPasswordActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for reset_password_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSACTIVITY: {
                    if ("layout/settings_activity_0".equals(tag)) {
                        return new SettingsActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_SETTINGSITEM: {
                    if ("layout/settings_item_0".equals(tag)) {
                        return new SettingsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
                }
                case  LAYOUT_SPLASHACTIVITY: {
                    if ("layout/splash_activity_0".equals(tag)) {
                        return new SplashActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_TENCENTMAPLOCATIONFRAGMENT: {
                    if ("layout/tencent_map_location_fragment_0".equals(tag)) {
                        return new TencentMapLocationFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tencent_map_location_fragment is invalid. Received: " + tag);
                }
                case  LAYOUT_TENCENTMAPPICKUPPOINTACTIVITY: {
                    if ("layout/tencent_map_pickup_point_activity_0".equals(tag)) {
                        return new TencentMapPickupPointActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tencent_map_pickup_point_activity is invalid. Received: " + tag);
                }
                case  LAYOUT_TITLEVIEW: {
                    if ("layout/title_view_0".equals(tag)) {
                        return new TitleViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for title_view is invalid. Received: " + tag);
                }
                // The last case matches the highest local number, 33, which is also the capacity
                // given to both lookup tables.
                case  LAYOUT_WEBVIEWACTIVITY: {
                    if ("layout/web_view_activity_0".equals(tag)) {
                        return new WebViewActivityBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for web_view_activity is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the layout id is unknown, so callers get null and may try another mapper; a
        // known layout never reaches here, because its case either returns or throws.
        return null;
    }

    /**
     * Multi-root lookup, used for layouts whose root holds several views; none of this app's
     * layouts has a case here, so the result is null whenever no exception is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below is always
        // present.
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same layout table as the single-view overload, so the tag check only applies to
        // this app's layouts.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only for being present; its value is not
            // compared with any layout's tag string.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Returned for unknown layouts, for an empty array and for a known layout whose first view
        // has a tag.
        return null;
    }

    /**
     * Reverse of the tag check in getDataBinder: it gives the R.layout id for a root tag string,
     * with 0 standing for "not one of this mapper's tags".
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag answers 0 without touching InnerLayoutIdLookup, so that holder class is not
        // loaded for it.
        if (tag == null) {
            return 0;
        }
        // The map holds Integer values, so a missed key gives null, turned into 0 below instead of
        // failing on unboxing; for example "layout/title_view_0" gives R.layout.title_view, and
        // "layout/title_view_1" gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a BR variable id to its name by plain table lookup; the five ids in the table are 0, 3,
     * 5, 10 and 11.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key it does not hold, so an id such as 1 or 4, which
        // BR does not define, gives null rather than an exception.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * The one-element list holds the base-adapters mapper of the data-binding library, so layouts
     * and BR ids that mapper knows are looked up beside this one's.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new instance is built on each call, so callers that keep the list hold their own
        // mapper object.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Held in a nested class so that the table is filled only when convertBrIdToString first reads
     * sKeys, since Java runs a class's static block on its first active use.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Each BR constant is paired with its own field name, so adding a variable to BR needs
            // a matching put here for its name to be found.
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.goods, "goods");
            sKeys.put(BR.mockLocation, "mockLocation");
            sKeys.put(BR.title, "title");
            sKeys.put(BR.viewModel, "viewModel");
        }
    }

    /**
     * Also a nested holder, so the tag map is built on the first getLayoutId call that has a
     * non-null tag, not when the mapper is loaded.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

        static {
            // Keys are the same tag strings that the switch in getDataBinder compares with, so
            // each layout's tag must be spelled identically in both places for the lookups to
            // agree in both directions.
            sKeys.put("layout/account_mgr_activity_0", com.belrofen.anylocation.R.layout.account_mgr_activity);
            sKeys.put("layout/address_item_0", com.belrofen.anylocation.R.layout.address_item);
            sKeys.put("layout/address_tip_item_0", com.belrofen.anylocation.R.layout.address_tip_item);
            sKeys.put("layout/amap_location_fragment_0", com.belrofen.anylocation.R.layout.amap_location_fragment);
            sKeys.put("layout/amap_pickup_point_activity_0", com.belrofen.anylocation.R.layout.amap_pickup_point_activity);
            sKeys.put("layout/bind_activity_0", com.belrofen.anylocation.R.layout.bind_activity);
            sKeys.put("layout/bind_phone_activity_0", com.belrofen.anylocation.R.layout.bind_phone_activity);
            sKeys.put("layout/feedback_activity_0", com.belrofen.anylocation.R.layout.feedback_activity);
            sKeys.put("layout/free_home_page_fragment_0", com.belrofen.anylocation.R.layout.free_home_page_fragment);
            sKeys.put("layout/goods_item_0", com.belrofen.anylocation.R.layout.goods_item);
            sKeys.put("layout/help_activity_0", com.belrofen.anylocation.R.layout.help_activity);
            sKeys.put("layout/home_activity_0", com.belrofen.anylocation.R.layout.home_activity);
            sKeys.put("layout/home_page_fragment_0", com.belrofen.anylocation.R.layout.home_page_fragment);
            sKeys.put("layout/location_fragment_0", com.belrofen.anylocation.R.layout.location_fragment);
            sKeys.put("layout/login_activity_0", com.belrofen.anylocation.R.layout.login_activity);
            sKeys.put("layout/main_activity_0", com.belrofen.anylocation.R.layout.main_activity);
            sKeys.put("layout/mark_address_dialog_0", com.belrofen.anylocation.R.layout.mark_address_dialog);
            sKeys.put("layout/modify_address_activity_0", com.belrofen.anylocation.R.layout.modify_address_activity);
            sKeys.put("layout/pay_activity_0", com.belrofen.anylocation.R.layout.pay_activity);
            sKeys.put("layout/permission_mgr_activity_0", com.belrofen.anylocation.R.layout.permission_mgr_activity);
            sKeys.put("layout/phone_login_activity_0", com.belrofen.anylocation.R.layout.phone_login_activity);
            sKeys.put("layout/pickup_point_activity_0", com.belrofen.anylocation.R.layout.pickup_point_activity);
            sKeys.put("layout/privacy_settings_activity_0", com.belrofen.anylocation.R.layout.privacy_settings_activity);
            sKeys.put("layout/refund_activity_0", com.belrofen.anylocation.R.layout.refund_activity);
            sKeys.put("layout/request_pwd_login_auth_activity_0", com.belrofen.anylocation.R.layout.request_pwd_login_auth_activity);
            sKeys.put("layout/reset_password_activity_0", com.belrofen.anylocation.R.layout.reset_password_activity);
            sKeys.put("layout/settings_activity_0", com.belrofen.anylocation.R.layout.settings_activity);
            sKeys.put("layout/settings_item_0", com.belrofen.anylocation.R.layout.settings_item);
            sKeys.put("layout/splash_activity_0", com.belrofen.anylocation.R.layout.splash_activity);
            sKeys.put("layout/tencent_map_location_fragment_0", com.belrofen.anylocation.R.layout.tencent_map_location_fragment);
            sKeys.put("layout/tencent_map_pickup_point_activity_0", com.belrofen.anylocation.R.layout.tencent_map_pickup_point_activity);
            sKeys.put("layout/title_view_0", com.belrofen.anylocation.R.layout.title_view);
            sKeys.put("layout/web_view_activity_0", com.belrofen.anylocation.R.layout.web_view_activity);
        }
    }
}
