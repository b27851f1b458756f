/*
 * Turns an integer layout resource id into the generated binding class for that layout and asks
 * that class to bind a view that has already been inflated. BindingUtil holds the one instance and
 * calls bindLayout for a single root view, or bindLayouts when a number of children other than one
 * was added. The mapper keeps no state between calls, so the order of calls does not matter. An id
 * with no case in the switch, and every call to bindLayouts, yields null.
 */
package android.binding;

import android.view.View;

import com.fentavex.business.R;
import com.fentavex.business.databinding.ActivityAccountBinding;
import com.fentavex.business.databinding.ActivityAddCustomerBinding;
import com.fentavex.business.databinding.ActivityAddPetBinding;
import com.fentavex.business.databinding.ActivityAddServiceBinding;
import com.fentavex.business.databinding.ActivityAddServiceBakBinding;
import com.fentavex.business.databinding.ActivityAlterPasswordBinding;
import com.fentavex.business.databinding.ActivityAssetBinding;
import com.fentavex.business.databinding.ActivityAvatarSampleBinding;
import com.fentavex.business.databinding.ActivityChangeUserInfoBinding;
import com.fentavex.business.databinding.ActivityCommodityBinding;
import com.fentavex.business.databinding.ActivityCommodityOrderDetailBinding;
import com.fentavex.business.databinding.ActivityCommoditySearchResultBinding;
import com.fentavex.business.databinding.ActivityCreateLicenseBinding;
import com.fentavex.business.databinding.ActivityCreateMessageBinding;
import com.fentavex.business.databinding.ActivityCreateOfflineServiceBinding;
import com.fentavex.business.databinding.ActivityCreateRemindBinding;
import com.fentavex.business.databinding.ActivityCrmSearchPhoneBinding;
import com.fentavex.business.databinding.ActivityCustomerBinding;
import com.fentavex.business.databinding.ActivityEditCommodityBinding;
import com.fentavex.business.databinding.ActivityEditPromotionBinding;
import com.fentavex.business.databinding.ActivityEditServiceBinding;
import com.fentavex.business.databinding.ActivityExpenseRecordsBinding;
import com.fentavex.business.databinding.ActivityHistoryOrdersBinding;
import com.fentavex.business.databinding.ActivityHomeBinding;
import com.fentavex.business.databinding.ActivityHuiYuanXiaoFeiJlBinding;
import com.fentavex.business.databinding.ActivityIconToolbarBinding;
import com.fentavex.business.databinding.ActivityImproveUserInfoBinding;
import com.fentavex.business.databinding.ActivityInviteBinding;
import com.fentavex.business.databinding.ActivityJieSongDetailsBinding;
import com.fentavex.business.databinding.ActivityLicenseListBinding;
import com.fentavex.business.databinding.ActivityLoginBinding;
import com.fentavex.business.databinding.ActivityMallBinding;
import com.fentavex.business.databinding.ActivityManageCommodityBinding;
import com.fentavex.business.databinding.ActivityManageStoreBinding;
import com.fentavex.business.databinding.ActivityMemberLevelBinding;
import com.fentavex.business.databinding.ActivityMessageDetailBinding;
import com.fentavex.business.databinding.ActivityMessageListBinding;
import com.fentavex.business.databinding.ActivityMyStoreBinding;
import com.fentavex.business.databinding.ActivityPetListBinding;
import com.fentavex.business.databinding.ActivityPlaceOrderBinding;
import com.fentavex.business.databinding.ActivityPurchaseHistoryBinding;
import com.fentavex.business.databinding.ActivityPurchaseOrderDetailBinding;
import com.fentavex.business.databinding.ActivityQrCodeBinding;
import com.fentavex.business.databinding.ActivityRedEnvelopeRecordsBinding;
import com.fentavex.business.databinding.ActivityRedEnvelopeBinding;
import com.fentavex.business.databinding.ActivityRegisterBinding;
import com.fentavex.business.databinding.ActivitySelectIconBinding;
import com.fentavex.business.databinding.ActivityServiceItemsBinding;
import com.fentavex.business.databinding.ActivityServiceOrderDetailBinding;
import com.fentavex.business.databinding.ActivityServicePriceListBinding;
import com.fentavex.business.databinding.ActivitySettlementMoneyBinding;
import com.fentavex.business.databinding.ActivityShangPingXiangQingBinding;
import com.fentavex.business.databinding.ActivitySplashBinding;
import com.fentavex.business.databinding.ActivityToolbarBinding;
import com.fentavex.business.databinding.ActivityTradeInfosBinding;
import com.fentavex.business.databinding.ActivityUploadBankCardBinding;
import com.fentavex.business.databinding.ActivityUploadIdCardBinding;
import com.fentavex.business.databinding.ActivityUploadLicenseBinding;
import com.fentavex.business.databinding.ActivityUploadVideoBinding;
import com.fentavex.business.databinding.ActivityVideoDetailBinding;
import com.fentavex.business.databinding.ActivityVideoPlayerBinding;
import com.fentavex.business.databinding.ActivityWebviewBinding;
import com.fentavex.business.databinding.ActivityWithdrawBinding;
import com.fentavex.business.databinding.ActivityWithdrawMoneyBinding;
import com.fentavex.business.databinding.ActivityXiaoXiDetailsBinding;
import com.fentavex.business.databinding.DialogAddMemberLevelBinding;
import com.fentavex.business.databinding.DialogDatePickerBinding;
import com.fentavex.business.databinding.DialogEditServiceBinding;
import com.fentavex.business.databinding.DialogInputBinding;
import com.fentavex.business.databinding.DialogInviteBinding;
import com.fentavex.business.databinding.DialogSingleChoiceBinding;
import com.fentavex.business.databinding.FooterAddLevelBinding;
import com.fentavex.business.databinding.FooterCrmBinding;
import com.fentavex.business.databinding.FooterHomeBinding;
import com.fentavex.business.databinding.FooterServiceEditPriceBinding;
import com.fentavex.business.databinding.FooterServiceIconBinding;
import com.fentavex.business.databinding.FragmentCommoditiesBinding;
import com.fentavex.business.databinding.FragmentCommodityCategoryBinding;
import com.fentavex.business.databinding.FragmentCommodityOnSaleBinding;
import com.fentavex.business.databinding.FragmentCommodityOrderBinding;
import com.fentavex.business.databinding.FragmentCommoditySoldOutBinding;
import com.fentavex.business.databinding.FragmentHomeBinding;
import com.fentavex.business.databinding.FragmentHomeCrmBinding;
import com.fentavex.business.databinding.FragmentHomeMessageBinding;
import com.fentavex.business.databinding.FragmentHomeUserBinding;
import com.fentavex.business.databinding.FragmentHomeVideoBinding;
import com.fentavex.business.databinding.FragmentLoginBinding;
import com.fentavex.business.databinding.FragmentResetBinding;
import com.fentavex.business.databinding.FragmentServiceOrderBinding;
import com.fentavex.business.databinding.FragmentServiceOrderTabBinding;
import com.fentavex.business.databinding.FragmentVoucherSheetBinding;
import com.fentavex.business.databinding.HeaderCrmBinding;
import com.fentavex.business.databinding.HeaderHomeBinding;
import com.fentavex.business.databinding.HeaderManageCommodityBinding;
import com.fentavex.business.databinding.HeaderMessageBinding;
import com.fentavex.business.databinding.HeaderOrdersBinding;
import com.fentavex.business.databinding.HeaderStoreBinding;
import com.fentavex.business.databinding.HolderEmptyListBinding;
import com.fentavex.business.databinding.IncludeCommodityBinding;
import com.fentavex.business.databinding.ItemAddButtonBinding;
import com.fentavex.business.databinding.ItemBrandBinding;
import com.fentavex.business.databinding.ItemCommodityBinding;
import com.fentavex.business.databinding.ItemCommodityCategoryBinding;
import com.fentavex.business.databinding.ItemCommodityModelBinding;
import com.fentavex.business.databinding.CommodityOrderItemBinding;
import com.fentavex.business.databinding.CommodityPagerImageBinding;
import com.fentavex.business.databinding.CustomerItemBinding;
import com.fentavex.business.databinding.CustomerCompletionItemBinding;
import com.fentavex.business.databinding.CustomerPetItemBinding;
import com.fentavex.business.databinding.ExpenseRecordItemBinding;
import com.fentavex.business.databinding.HomeCommodityItemBinding;
import com.fentavex.business.databinding.LicenseItemBinding;
import com.fentavex.business.databinding.MallCommodityItemBinding;
import com.fentavex.business.databinding.MemberLevelItemBinding;
import com.fentavex.business.databinding.ItemMessageBinding;
import com.fentavex.business.databinding.ItemMessageDetailBinding;
import com.fentavex.business.databinding.ItemOrderServiceBinding;
import com.fentavex.business.databinding.ItemPagerPetBinding;
import com.fentavex.business.databinding.ItemPurchaseHistoryBinding;
import com.fentavex.business.databinding.ItemRedEnvRecordBinding;
import com.fentavex.business.databinding.ItemRedEnvelopeModelBinding;
import com.fentavex.business.databinding.ItemServiceBinding;
import com.fentavex.business.databinding.ItemServiceEditBinding;
import com.fentavex.business.databinding.ItemServiceEditBakBinding;
import com.fentavex.business.databinding.ItemServiceIconBinding;
import com.fentavex.business.databinding.ItemServiceItemBinding;
import com.fentavex.business.databinding.ItemServiceOrderBinding;
import com.fentavex.business.databinding.ItemServicePriceBinding;
import com.fentavex.business.databinding.ItemServicePriceItemBinding;
import com.fentavex.business.databinding.ItemSettlementMoneyBinding;
import com.fentavex.business.databinding.ItemStoreCommodityBinding;
import com.fentavex.business.databinding.ItemVideoBinding;
import com.fentavex.business.databinding.ItemVideoDetailBinding;
import com.fentavex.business.databinding.ItemVideoPetBinding;
import com.fentavex.business.databinding.ItemVoucherSheetBinding;
import com.fentavex.business.databinding.ItemWithdrawMoneyBinding;

/**
 * The class is package-private, so only code in this package reaches it, through the static
 * instance in BindingUtil. It has no instance fields, so every result depends only on the
 * arguments of that call.
 */
class LayoutBinderMapper {
    final static int VERSION = 17;

    public LayoutBinderMapper() {
    }

    /**
     * The method resolves layoutId through one switch over constant ids. It returns whatever the
     * matching class's static bind gives for the same view and bindingComponent, passing both
     * along without change. The method does not check that the view was really inflated from that
     * id; the caller must keep the two in step. For example, BindingUtil.inflate with
     * activity_login and a null container reaches bindView with the inflated root, lands here, and
     * returns ActivityLoginBinding.bind(view, null), because the default component passed is null.
     */
    public ViewDataBinding bindLayout(BindingComponent bindingComponent, View view, int layoutId) {
        // Java requires each case label to be a compile-time constant and forbids duplicate
        // labels. So every R.layout id used here must be a constant int and no two cases may share
        // a value; either mistake stops the build instead of sending a view to the wrong binding
        // at run time.
        switch(layoutId) {
            // Cases are grouped by layout-name prefix (activity, dialog, footer, fragment, header,
            // holder, include, item) and appear in layout-name order within the switch. Every case
            // returns at once, so their order has no effect on which binding is chosen; it only
            // makes an id easy to find when adding or removing a layout.
            case R.layout.activity_account:
                return ActivityAccountBinding.bind(view, bindingComponent);
            case R.layout.activity_add_customer:
                return ActivityAddCustomerBinding.bind(view, bindingComponent);
            case R.layout.activity_add_pet:
                return ActivityAddPetBinding.bind(view, bindingComponent);
            case R.layout.activity_add_service:
                return ActivityAddServiceBinding.bind(view, bindingComponent);
            // activity_add_service and activity_add_service_bak are separate ids with separate
            // binding classes, as are item_service_edit and item_service_edit_bak further down.
            // Each id returns only its own class, so editing one layout of a pair does not change
            // how the other is bound.
            case R.layout.activity_add_service_bak:
                return ActivityAddServiceBakBinding.bind(view, bindingComponent);
            case R.layout.activity_alter_password:
                return ActivityAlterPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_asset:
                return ActivityAssetBinding.bind(view, bindingComponent);
            case R.layout.activity_avatar_sample:
                return ActivityAvatarSampleBinding.bind(view, bindingComponent);
            case R.layout.activity_change_user_info:
                return ActivityChangeUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_commodity:
                return ActivityCommodityBinding.bind(view, bindingComponent);
            case R.layout.activity_commodity_order_detail:
                return ActivityCommodityOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_commodity_search_result:
                return ActivityCommoditySearchResultBinding.bind(view, bindingComponent);
            case R.layout.activity_create_license:
                return ActivityCreateLicenseBinding.bind(view, bindingComponent);
            case R.layout.activity_create_message:
                return ActivityCreateMessageBinding.bind(view, bindingComponent);
            case R.layout.activity_create_offline_service:
                return ActivityCreateOfflineServiceBinding.bind(view, bindingComponent);
            case R.layout.activity_create_remind:
                return ActivityCreateRemindBinding.bind(view, bindingComponent);
            case R.layout.activity_crm_search_phone:
                return ActivityCrmSearchPhoneBinding.bind(view, bindingComponent);
            case R.layout.activity_customer:
                return ActivityCustomerBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_commodity:
                return ActivityEditCommodityBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_promotion:
                return ActivityEditPromotionBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_service:
                return ActivityEditServiceBinding.bind(view, bindingComponent);
            case R.layout.activity_expense_records:
                return ActivityExpenseRecordsBinding.bind(view, bindingComponent);
            case R.layout.activity_history_orders:
                return ActivityHistoryOrdersBinding.bind(view, bindingComponent);
            case R.layout.activity_home:
                return ActivityHomeBinding.bind(view, bindingComponent);
            // Most binding class names are the layout name split at underscores, with each part
            // capitalised and Binding appended. For example, activity_hui_yuan_xiao_fei_jl maps to
            // ActivityHuiYuanXiaoFeiJlBinding. Every case follows this rule except
            // activity_red_envlope and the ten item ids from item_commodity_order to
            // item_member_level.
            case R.layout.activity_hui_yuan_xiao_fei_jl:
                return ActivityHuiYuanXiaoFeiJlBinding.bind(view, bindingComponent);
            case R.layout.activity_icon_toolbar:
                return ActivityIconToolbarBinding.bind(view, bindingComponent);
            case R.layout.activity_improve_user_info:
                return ActivityImproveUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_invite:
                return ActivityInviteBinding.bind(view, bindingComponent);
            case R.layout.activity_jie_song_details:
                return ActivityJieSongDetailsBinding.bind(view, bindingComponent);
            case R.layout.activity_license_list:
                return ActivityLicenseListBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_mall:
                return ActivityMallBinding.bind(view, bindingComponent);
            case R.layout.activity_manage_commodity:
                return ActivityManageCommodityBinding.bind(view, bindingComponent);
            case R.layout.activity_manage_store:
                return ActivityManageStoreBinding.bind(view, bindingComponent);
            case R.layout.activity_member_level:
                return ActivityMemberLevelBinding.bind(view, bindingComponent);
            case R.layout.activity_message_detail:
                return ActivityMessageDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_message_list:
                return ActivityMessageListBinding.bind(view, bindingComponent);
            case R.layout.activity_my_store:
                return ActivityMyStoreBinding.bind(view, bindingComponent);
            case R.layout.activity_pet_list:
                return ActivityPetListBinding.bind(view, bindingComponent);
            case R.layout.activity_place_order:
                return ActivityPlaceOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_purchase_history:
                return ActivityPurchaseHistoryBinding.bind(view, bindingComponent);
            case R.layout.activity_purchase_order_detail:
                return ActivityPurchaseOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_qr_code:
                return ActivityQrCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_red_envelope_records:
                return ActivityRedEnvelopeRecordsBinding.bind(view, bindingComponent);
            // The id is spelled activity_red_envlope while the class is
            // ActivityRedEnvelopeBinding, so this class cannot be found from the id by the naming
            // rule. Renaming either side means changing the import and this case together.
            case R.layout.activity_red_envlope:
                return ActivityRedEnvelopeBinding.bind(view, bindingComponent);
            case R.layout.activity_register:
                return ActivityRegisterBinding.bind(view, bindingComponent);
            case R.layout.activity_select_icon:
                return ActivitySelectIconBinding.bind(view, bindingComponent);
            case R.layout.activity_service_items:
                return ActivityServiceItemsBinding.bind(view, bindingComponent);
            case R.layout.activity_service_order_detail:
                return ActivityServiceOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_service_price_list:
                return ActivityServicePriceListBinding.bind(view, bindingComponent);
            case R.layout.activity_settlement_money:
                return ActivitySettlementMoneyBinding.bind(view, bindingComponent);
            case R.layout.activity_shang_ping_xiang_qing:
                return ActivityShangPingXiangQingBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_toolbar:
                return ActivityToolbarBinding.bind(view, bindingComponent);
            case R.layout.activity_trade_infos:
                return ActivityTradeInfosBinding.bind(view, bindingComponent);
            case R.layout.activity_upload_bank_card:
                return ActivityUploadBankCardBinding.bind(view, bindingComponent);
            case R.layout.activity_upload_id_card:
                return ActivityUploadIdCardBinding.bind(view, bindingComponent);
            case R.layout.activity_upload_license:
                return ActivityUploadLicenseBinding.bind(view, bindingComponent);
            case R.layout.activity_upload_video:
                return ActivityUploadVideoBinding.bind(view, bindingComponent);
            case R.layout.activity_video_detail:
                return ActivityVideoDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_video_player:
                return ActivityVideoPlayerBinding.bind(view, bindingComponent);
            case R.layout.activity_webview:
                return ActivityWebviewBinding.bind(view, bindingComponent);
            case R.layout.activity_withdraw:
                return ActivityWithdrawBinding.bind(view, bindingComponent);
            case R.layout.activity_withdraw_money:
                return ActivityWithdrawMoneyBinding.bind(view, bindingComponent);
            case R.layout.activity_xiao_xi_details:
                return ActivityXiaoXiDetailsBinding.bind(view, bindingComponent);
            // The dialog_ group, like the footer, fragment, header, holder and include groups
            // after it, takes the same path as the activity group. Only the id decides the branch,
            // and nothing in the mapper treats one prefix differently from another.
            case R.layout.dialog_add_member_level:
                return DialogAddMemberLevelBinding.bind(view, bindingComponent);
            case R.layout.dialog_date_picker:
                return DialogDatePickerBinding.bind(view, bindingComponent);
            case R.layout.dialog_edit_service:
                return DialogEditServiceBinding.bind(view, bindingComponent);
            case R.layout.dialog_input:
                return DialogInputBinding.bind(view, bindingComponent);
            case R.layout.dialog_invite:
                return DialogInviteBinding.bind(view, bindingComponent);
            case R.layout.dialog_single_choice:
                return DialogSingleChoiceBinding.bind(view, bindingComponent);
            case R.layout.footer_add_level:
                return FooterAddLevelBinding.bind(view, bindingComponent);
            case R.layout.footer_crm:
                return FooterCrmBinding.bind(view, bindingComponent);
            case R.layout.footer_home:
                return FooterHomeBinding.bind(view, bindingComponent);
            case R.layout.footer_service_edit_price:
                return FooterServiceEditPriceBinding.bind(view, bindingComponent);
            case R.layout.footer_service_icon:
                return FooterServiceIconBinding.bind(view, bindingComponent);
            // Fragment layouts usually arrive through BindingUtil.inflate or inflateWith. When the
            // container is null or attachToParent is false, the inflated root itself is passed
            // here as view. When the root is attached, the single newly added child of the
            // container is passed here instead.
            case R.layout.fragment_commodities:
                return FragmentCommoditiesBinding.bind(view, bindingComponent);
            case R.layout.fragment_commodity_category:
                return FragmentCommodityCategoryBinding.bind(view, bindingComponent);
            case R.layout.fragment_commodity_on_sale:
                return FragmentCommodityOnSaleBinding.bind(view, bindingComponent);
            case R.layout.fragment_commodity_order:
                return FragmentCommodityOrderBinding.bind(view, bindingComponent);
            case R.layout.fragment_commodity_sold_out:
                return FragmentCommoditySoldOutBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_crm:
                return FragmentHomeCrmBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_message:
                return FragmentHomeMessageBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_user:
                return FragmentHomeUserBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_video:
                return FragmentHomeVideoBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return FragmentLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_reset:
                return FragmentResetBinding.bind(view, bindingComponent);
            case R.layout.fragment_service_order:
                return FragmentServiceOrderBinding.bind(view, bindingComponent);
            case R.layout.fragment_service_order_tab:
                return FragmentServiceOrderTabBinding.bind(view, bindingComponent);
            case R.layout.fragment_voucher_sheet:
                return FragmentVoucherSheetBinding.bind(view, bindingComponent);
            // Each branch returns its binding typed only as ViewDataBinding, and BindingUtil casts
            // it to the caller's T without a check. If a caller expects a different binding type
            // from the one this id selects, the error appears where the caller uses the result,
            // not inside this method.
            case R.layout.header_crm:
                return HeaderCrmBinding.bind(view, bindingComponent);
            case R.layout.header_home:
                return HeaderHomeBinding.bind(view, bindingComponent);
            case R.layout.header_manage_commodity:
                return HeaderManageCommodityBinding.bind(view, bindingComponent);
            case R.layout.header_message:
                return HeaderMessageBinding.bind(view, bindingComponent);
            case R.layout.header_orders:
                return HeaderOrdersBinding.bind(view, bindingComponent);
            case R.layout.header_store:
                return HeaderStoreBinding.bind(view, bindingComponent);
            case R.layout.holder_empty_list:
                return HolderEmptyListBinding.bind(view, bindingComponent);
            // include_commodity has its own binding class, so a view inflated from that layout on
            // its own can be bound here directly under its own id.
            case R.layout.include_commodity:
                return IncludeCommodityBinding.bind(view, bindingComponent);
            // The item_ ids are the largest group. The switch is evaluated again on every call, so
            // code that binds each row view through this path runs one lookup per row.
            case R.layout.item_add_button:
                return ItemAddButtonBinding.bind(view, bindingComponent);
            case R.layout.item_brand:
                return ItemBrandBinding.bind(view, bindingComponent);
            case R.layout.item_commodity:
                return ItemCommodityBinding.bind(view, bindingComponent);
            case R.layout.item_commodity_category:
                return ItemCommodityCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_commodity_model:
                return ItemCommodityModelBinding.bind(view, bindingComponent);
            // Here the naming rule stops holding. item_commodity_order maps to
            // CommodityOrderItemBinding and item_commodity_pager_image maps to
            // CommodityPagerImageBinding. item_customer, item_customer_completion,
            // item_customer_pet, item_expense_record, item_home_commodity, item_license,
            // item_mall_commodity and item_member_level likewise map to classes with no leading
            // Item. For these ids the class must be read from this switch, not derived from the
            // id.
            case R.layout.item_commodity_order:
                return CommodityOrderItemBinding.bind(view, bindingComponent);
            case R.layout.item_commodity_pager_image:
                return CommodityPagerImageBinding.bind(view, bindingComponent);
            case R.layout.item_customer:
                return CustomerItemBinding.bind(view, bindingComponent);
            case R.layout.item_customer_completion:
                return CustomerCompletionItemBinding.bind(view, bindingComponent);
            case R.layout.item_customer_pet:
                return CustomerPetItemBinding.bind(view, bindingComponent);
            case R.layout.item_expense_record:
                return ExpenseRecordItemBinding.bind(view, bindingComponent);
            case R.layout.item_home_commodity:
                return HomeCommodityItemBinding.bind(view, bindingComponent);
            case R.layout.item_license:
                return LicenseItemBinding.bind(view, bindingComponent);
            case R.layout.item_mall_commodity:
                return MallCommodityItemBinding.bind(view, bindingComponent);
            case R.layout.item_member_level:
                return MemberLevelItemBinding.bind(view, bindingComponent);
            // From item_message to the end of the switch, every class follows the naming rule
            // again, with Item at the front of the class name.
            case R.layout.item_message:
                return ItemMessageBinding.bind(view, bindingComponent);
            case R.layout.item_message_detail:
                return ItemMessageDetailBinding.bind(view, bindingComponent);
            case R.layout.item_order_service:
                return ItemOrderServiceBinding.bind(view, bindingComponent);
            case R.layout.item_pager_pet:
                return ItemPagerPetBinding.bind(view, bindingComponent);
            case R.layout.item_purchase_history:
                return ItemPurchaseHistoryBinding.bind(view, bindingComponent);
            case R.layout.item_red_env_record:
                return ItemRedEnvRecordBinding.bind(view, bindingComponent);
            case R.layout.item_red_envelope_model:
                return ItemRedEnvelopeModelBinding.bind(view, bindingComponent);
            case R.layout.item_service:
                return ItemServiceBinding.bind(view, bindingComponent);
            case R.layout.item_service_edit:
                return ItemServiceEditBinding.bind(view, bindingComponent);
            case R.layout.item_service_edit_bak:
                return ItemServiceEditBakBinding.bind(view, bindingComponent);
            case R.layout.item_service_icon:
                return ItemServiceIconBinding.bind(view, bindingComponent);
            case R.layout.item_service_item:
                return ItemServiceItemBinding.bind(view, bindingComponent);
            case R.layout.item_service_order:
                return ItemServiceOrderBinding.bind(view, bindingComponent);
            case R.layout.item_service_price:
                return ItemServicePriceBinding.bind(view, bindingComponent);
            case R.layout.item_service_price_item:
                return ItemServicePriceItemBinding.bind(view, bindingComponent);
            case R.layout.item_settlement_money:
                return ItemSettlementMoneyBinding.bind(view, bindingComponent);
            case R.layout.item_store_commodity:
                return ItemStoreCommodityBinding.bind(view, bindingComponent);
            case R.layout.item_video:
                return ItemVideoBinding.bind(view, bindingComponent);
            case R.layout.item_video_detail:
                return ItemVideoDetailBinding.bind(view, bindingComponent);
            case R.layout.item_video_pet:
                return ItemVideoPetBinding.bind(view, bindingComponent);
            case R.layout.item_voucher_sheet:
                return ItemVoucherSheetBinding.bind(view, bindingComponent);
            case R.layout.item_withdraw_money:
                return ItemWithdrawMoneyBinding.bind(view, bindingComponent);
        }
        // This line is reached for any id that has no case above. The null goes back through
        // BindingUtil unchanged, so a caller of inflate, inflateWith, bindContent or
        // bindContentWith receives null for such an id.
        return null;
    }

    // No layout is bound from several root views.
    ViewDataBinding bindLayouts(BindingComponent bindingComponent, View[] views, int layoutId) {
        // BindingUtil.bindChildren reaches this line whenever inflation or setContentView added a
        // number of children other than one, including zero. Neither views nor layoutId is read,
        // so each such call yields null whatever the array holds.
        return null;
    }
}
