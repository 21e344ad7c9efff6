
/*
 * Maps layout resource ids and layout tag strings to view-binding objects for the app's screens,
 * headers and fragments. getLayoutId turns a tag string into a layout id, or 0 when it does not
 * know the tag. getDataBinder switches on such an id and hands the view to the matching binding
 * class's static bind method, or returns null when the id is unknown. Both switches list the same
 * layouts in the same order, so a layout added to one must also be added to the other.
 * convertBrIdToString reads a fixed two-entry name table held in a nested class.
 */
package android.databinding;
import com.galrelio.app.com.BR;
/**
 * Holds no instance state, so one shared instance or many fresh ones behave the same. Every lookup
 * is a plain switch over constants, with no caching or side effects. All layout ids come from
 * com.galrelio.app.com.R, while the binding classes come from two packages,
 * com.pelberen.app.databinding and com.galrelio.app.com.databinding.
 */
class DataBinderMapper  {
    /**
     * A compile-time constant fixed at 19. As a static final int it is inlined wherever it is
     * read, so changing it means rebuilding every class that uses it. Nothing inside this class
     * reads it.
     */
    final static int TARGET_MIN_SDK = 19;
    /**
     * The constructor sets nothing, because the class has no instance fields.
     */
    public DataBinderMapper() {
    }
    /**
     * Resolves a single root view to its binding. The result depends only on layoutId; the view
     * and component are passed through untouched to the chosen class's bind. For example, layoutId
     * equal to R.layout.activity_login takes the case that returns ActivityLoginBinding.bind(view,
     * bindingComponent). Any id without a case, including 0 from a failed getLayoutId, falls out
     * of the switch and returns null, so callers must check the result before using it.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        // Java needs every case label to be a distinct constant expression. Two R.layout fields
        // with the same value would therefore stop the class compiling rather than making one
        // layout shadow the other.
        switch(layoutId) {
            // Each case returns straight away, so there is no fall-through between cases and their
            // order does not change the result.
            case com.galrelio.app.com.R.layout.fragment_strategy:
                return com.pelberen.app.databinding.FragmentStrategyBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_news_2_tab:
                return com.pelberen.app.databinding.FragmentNews2TabBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_calendar:
                return com.pelberen.app.databinding.FragmentCalendarBinding.bind(view, bindingComponent);
            // The layout name and the binding class name match: the words of the snake_case name
            // are capitalised and joined, then "Binding" is added. activity_quotation_detail
            // becomes ActivityQuotationDetailBinding. Keep that pairing when adding a case, or the
            // wrong binding type is built for the view.
            case com.galrelio.app.com.R.layout.activity_quotation_detail:
                return com.pelberen.app.databinding.ActivityQuotationDetailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_help_center:
                return com.pelberen.app.databinding.ActivityHelpCenterBinding.bind(view, bindingComponent);
            // The withdraw and deposit layouts (here and at the deposit_native case) are separate
            // ids with separate bindings. A view inflated from one layout must not be passed with
            // the other's id.
            case com.galrelio.app.com.R.layout.activity_withdraw_native:
                return com.pelberen.app.databinding.ActivityWithdrawNativeBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_money_flow:
                return com.pelberen.app.databinding.ActivityMoneyFlowBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_choose_withdraw_deposit:
                return com.pelberen.app.databinding.ActivityChooseWithdrawDepositBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_deposit_native:
                return com.pelberen.app.databinding.ActivityDepositNativeBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_invest_learning:
                return com.pelberen.app.databinding.ActivityInvestLearningBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_video_center:
                return com.pelberen.app.databinding.FragmentVideoCenterBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_video_play:
                return com.pelberen.app.databinding.ActivityVideoPlayBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_invest_learning_tab:
                return com.pelberen.app.databinding.FragmentInvestLearningTabBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_news_detail:
                return com.pelberen.app.databinding.ActivityNewsDetailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_data_center:
                return com.pelberen.app.databinding.FragmentDataCenterBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_video_data:
                return com.pelberen.app.databinding.FragmentVideoDataBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_touhang_statistic:
                return com.pelberen.app.databinding.FragmentTouhangStatisticBinding.bind(view, bindingComponent);
            // fragment_rv_refresh is looked up by id like every other layout, so any screen that
            // inflates it gets the same FragmentRvRefreshBinding type.
            case com.galrelio.app.com.R.layout.fragment_rv_refresh:
                return com.pelberen.app.databinding.FragmentRvRefreshBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_answer:
                return com.pelberen.app.databinding.ActivityAnswerBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_touhang:
                return com.pelberen.app.databinding.FragmentTouhangBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_announcement:
                return com.pelberen.app.databinding.ActivityAnnouncementBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_news:
                return com.pelberen.app.databinding.FragmentNewsBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_held:
                return com.pelberen.app.databinding.FragmentHeldBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_trade:
                return com.pelberen.app.databinding.FragmentTradeBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_trade_history:
                return com.pelberen.app.databinding.FragmentTradeHistoryBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_trans_history:
                return com.pelberen.app.databinding.ActivityTransHistoryBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_trade_history_all:
                return com.pelberen.app.databinding.FragmentTradeHistoryAllBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_trade_query:
                return com.pelberen.app.databinding.ActivityTradeQueryBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_account_analyse:
                return com.pelberen.app.databinding.ActivityAccountAnalyseBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_set_stop:
                return com.pelberen.app.databinding.ActivitySetStopBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_trade_assets:
                return com.pelberen.app.databinding.FragmentTradeAssetsBinding.bind(view, bindingComponent);
            // Header layouts are bound through the same path as activities and fragments. The
            // switch tells them apart only by resource id, not by what kind of layout they are.
            case com.galrelio.app.com.R.layout.header_assets:
                return com.pelberen.app.databinding.HeaderAssetsBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_trade_current_price:
                return com.pelberen.app.databinding.FragmentTradeCurrentPriceBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_trade_pending:
                return com.pelberen.app.databinding.FragmentTradePendingBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_order_detail:
                return com.pelberen.app.databinding.ActivityOrderDetailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_assets_detail:
                return com.pelberen.app.databinding.ActivityAssetsDetailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_trade_guide:
                return com.pelberen.app.databinding.ActivityTradeGuideBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_guide:
                return com.pelberen.app.databinding.ActivityGuideBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_update_mt4:
                return com.pelberen.app.databinding.ActivityUpdateMt4Binding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_setting:
                return com.pelberen.app.databinding.ActivitySettingBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_gesture_login:
                return com.pelberen.app.databinding.ActivityGestureLoginBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_finger_login:
                return com.pelberen.app.databinding.ActivityFingerLoginBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_change_pwd:
                return com.pelberen.app.databinding.ActivityChangePwdBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_forget_pwd:
                return com.pelberen.app.databinding.ActivityForgetPwdBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_register_success:
                return com.pelberen.app.databinding.ActivityRegisterSuccessBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_open_pan:
                return com.pelberen.app.databinding.ActivityOpenPanBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_register:
                return com.pelberen.app.databinding.ActivityRegisterBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_login:
                return com.pelberen.app.databinding.ActivityLoginBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_activities:
                return com.pelberen.app.databinding.ActivityActivitiesBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_home_quotation_tab:
                return com.pelberen.app.databinding.FragmentHomeQuotationTabBinding.bind(view, bindingComponent);
            // header_home1 and header_home (a few cases below) are distinct ids that map to
            // distinct classes. Both must stay present, or one of the two headers returns null.
            case com.galrelio.app.com.R.layout.header_home1:
                return com.pelberen.app.databinding.HeaderHome1Binding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_home_new1:
                return com.pelberen.app.databinding.FragmentHomeNew1Binding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.header_home:
                return com.pelberen.app.databinding.HeaderHomeBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_home_new:
                return com.pelberen.app.databinding.FragmentHomeNewBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_news:
                return com.pelberen.app.databinding.ActivityNewsBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_splash:
                return com.pelberen.app.databinding.ActivitySplashBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_self_choose:
                return com.pelberen.app.databinding.FragmentSelfChooseBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_gesture_set:
                return com.pelberen.app.databinding.ActivityGestureSetBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_gesture_option:
                return com.pelberen.app.databinding.ActivityGestureOptionBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_account_safty:
                return com.pelberen.app.databinding.ActivityAccountSaftyBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_quotation:
                return com.pelberen.app.databinding.FragmentQuotationBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_quotation_data_tab:
                return com.pelberen.app.databinding.FragmentQuotationDataTabBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_quotation_data:
                return com.pelberen.app.databinding.FragmentQuotationDataBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_add_self_choose_data:
                return com.pelberen.app.databinding.FragmentAddSelfChooseDataBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_add_self_choose_tab:
                return com.pelberen.app.databinding.ActivityAddSelfChooseTabBinding.bind(view, bindingComponent);
            // From this case through good_detail, the binding classes live in
            // com.galrelio.app.com.databinding rather than com.pelberen.app.databinding. A layout
            // added to that group must point at the package where its binding class actually sits.
            case com.galrelio.app.com.R.layout.fragment_home_custom:
                return com.galrelio.app.com.databinding.FragmentHomeCustomBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.include_home_custom:
                return com.galrelio.app.com.databinding.IncludeHomeCustomBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_category:
                return com.galrelio.app.com.databinding.FragmentCategoryBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_community:
                return com.galrelio.app.com.databinding.FragmentCommunityBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_mine_vest:
                return com.galrelio.app.com.databinding.FragmentMineVestBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_article_detail:
                return com.galrelio.app.com.databinding.ActivityArticleDetailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_good_detail:
                return com.galrelio.app.com.databinding.ActivityGoodDetailBinding.bind(view, bindingComponent);
            // The identification cases and all later cases go back to the
            // com.pelberen.app.databinding package.
            case com.galrelio.app.com.R.layout.activity_identification:
                return com.pelberen.app.databinding.ActivityIdentificationBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_identify_fail:
                return com.pelberen.app.databinding.ActivityIdentifyFailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_identify_success:
                return com.pelberen.app.databinding.ActivityIdentifySuccessBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_update_bankcard:
                return com.pelberen.app.databinding.ActivityUpdateBankcardBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_upload_idcard:
                return com.pelberen.app.databinding.FragmentUploadIdcardBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_fill_email:
                return com.pelberen.app.databinding.FragmentFillEmailBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_fill_id_number:
                return com.pelberen.app.databinding.FragmentFillIdNumberBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_email_step1:
                return com.pelberen.app.databinding.ActivityEmailStep1Binding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_update_phone:
                return com.pelberen.app.databinding.ActivityUpdatePhoneBinding.bind(view, bindingComponent);
            // activity_h5 is matched by id alone. A second layout whose binding is also named
            // ActivityH5Binding would have to live in another package and get its own case.
            case com.galrelio.app.com.R.layout.activity_h5:
                return com.pelberen.app.databinding.ActivityH5Binding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_photo_preview:
                return com.pelberen.app.databinding.ActivityPhotoPreviewBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_privacy:
                return com.pelberen.app.databinding.ActivityPrivacyBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_wechat_qrcode:
                return com.pelberen.app.databinding.ActivityWechatQrcodeBinding.bind(view, bindingComponent);
            // fragment_privacy and activity_privacy (two cases above) are different ids with
            // different binding types, even though their names share the privacy suffix.
            case com.galrelio.app.com.R.layout.fragment_privacy:
                return com.pelberen.app.databinding.FragmentPrivacyBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_msg:
                return com.pelberen.app.databinding.ActivityMsgBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.activity_msg_list:
                return com.pelberen.app.databinding.ActivityMsgListBinding.bind(view, bindingComponent);
            case com.galrelio.app.com.R.layout.fragment_mine:
                return com.pelberen.app.databinding.FragmentMineBinding.bind(view, bindingComponent);
            // The last known layout. Ids past this point reach the null return below.
            case com.galrelio.app.com.R.layout.activity_userinfo:
                return com.pelberen.app.databinding.ActivityUserinfoBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched. Returning null rather than throwing leaves the caller
        // to decide what to do with a layout this mapper does not know.
        return null;
    }
    /**
     * The overload for a layout that spans several root views. Its switch has no cases, so every
     * call returns null whatever the id or the views. Binding a multi-root layout therefore needs
     * a case added here.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        // With no labels, control always skips to the return below.
        switch(layoutId) {
        }
        return null;
    }
    /**
     * Turns a tag string of the form layout/<name>_0 into the R.layout id with that name. The tag
     * must match exactly: a different suffix, a missing layout/ prefix or any change in case
     * returns 0. For example, "layout/fragment_mine_0" returns R.layout.fragment_mine, while
     * "layout/fragment_mine_1" returns 0.
     */
    int getLayoutId(String tag) {
        // Checked first because calling hashCode on a null tag would throw a NullPointerException.
        // A null tag gets the same 0 result as an unknown one.
        if (tag == null) {
            return 0;
        }
        // Switching on the hash lets one int comparison pick a candidate case instead of comparing
        // the tag against every known string in turn.
        final int code = tag.hashCode();
        // Two different strings can share a hash, so each case still checks the full text with
        // equals. Only an exact match returns an id; any other tag that lands on the case breaks
        // out.
        switch(code) {
            // Case constants must equal the hashCode of the string tested inside them. When a tag
            // string changes, its case constant has to change with it, or the new tag can never
            // reach its equals check and always gets 0.
            case 1209048398: {
                if(tag.equals("layout/fragment_strategy_0")) {
                    return com.galrelio.app.com.R.layout.fragment_strategy;
                }
                // break leaves the switch instead of falling into the next case. A hash match with
                // different text therefore ends at return 0 rather than returning some other
                // layout's id.
                break;
            }
            // fragment_news_2_tab and fragment_news share a prefix but are different strings. They
            // are matched by separate cases, so one never resolves to the other's id.
            case -1149449545: {
                if(tag.equals("layout/fragment_news_2_tab_0")) {
                    return com.galrelio.app.com.R.layout.fragment_news_2_tab;
                }
                break;
            }
            case 1550397017: {
                if(tag.equals("layout/fragment_calendar_0")) {
                    return com.galrelio.app.com.R.layout.fragment_calendar;
                }
                break;
            }
            case 2076295904: {
                if(tag.equals("layout/activity_quotation_detail_0")) {
                    return com.galrelio.app.com.R.layout.activity_quotation_detail;
                }
                break;
            }
            case -1779758759: {
                if(tag.equals("layout/activity_help_center_0")) {
                    return com.galrelio.app.com.R.layout.activity_help_center;
                }
                break;
            }
            case -1401231246: {
                if(tag.equals("layout/activity_withdraw_native_0")) {
                    return com.galrelio.app.com.R.layout.activity_withdraw_native;
                }
                break;
            }
            case -1823455287: {
                if(tag.equals("layout/activity_money_flow_0")) {
                    return com.galrelio.app.com.R.layout.activity_money_flow;
                }
                break;
            }
            case -376166697: {
                if(tag.equals("layout/activity_choose_withdraw_deposit_0")) {
                    return com.galrelio.app.com.R.layout.activity_choose_withdraw_deposit;
                }
                break;
            }
            case -1377719532: {
                if(tag.equals("layout/activity_deposit_native_0")) {
                    return com.galrelio.app.com.R.layout.activity_deposit_native;
                }
                break;
            }
            case -981758290: {
                if(tag.equals("layout/activity_invest_learning_0")) {
                    return com.galrelio.app.com.R.layout.activity_invest_learning;
                }
                break;
            }
            case -745240588: {
                if(tag.equals("layout/fragment_video_center_0")) {
                    return com.galrelio.app.com.R.layout.fragment_video_center;
                }
                break;
            }
            case -762127308: {
                if(tag.equals("layout/activity_video_play_0")) {
                    return com.galrelio.app.com.R.layout.activity_video_play;
                }
                break;
            }
            case 252047877: {
                if(tag.equals("layout/fragment_invest_learning_tab_0")) {
                    return com.galrelio.app.com.R.layout.fragment_invest_learning_tab;
                }
                break;
            }
            case -524194045: {
                if(tag.equals("layout/activity_news_detail_0")) {
                    return com.galrelio.app.com.R.layout.activity_news_detail;
                }
                break;
            }
            case 1856960657: {
                if(tag.equals("layout/fragment_data_center_0")) {
                    return com.galrelio.app.com.R.layout.fragment_data_center;
                }
                break;
            }
            case -511992439: {
                if(tag.equals("layout/fragment_video_data_0")) {
                    return com.galrelio.app.com.R.layout.fragment_video_data;
                }
                break;
            }
            case 378169956: {
                if(tag.equals("layout/fragment_touhang_statistic_0")) {
                    return com.galrelio.app.com.R.layout.fragment_touhang_statistic;
                }
                break;
            }
            case -1879555077: {
                if(tag.equals("layout/fragment_rv_refresh_0")) {
                    return com.galrelio.app.com.R.layout.fragment_rv_refresh;
                }
                break;
            }
            case -1286579334: {
                if(tag.equals("layout/activity_answer_0")) {
                    return com.galrelio.app.com.R.layout.activity_answer;
                }
                break;
            }
            case -848049837: {
                if(tag.equals("layout/fragment_touhang_0")) {
                    return com.galrelio.app.com.R.layout.fragment_touhang;
                }
                break;
            }
            case 2096240259: {
                if(tag.equals("layout/activity_announcement_0")) {
                    return com.galrelio.app.com.R.layout.activity_announcement;
                }
                break;
            }
            // Because equals compares the whole tag, "layout/fragment_news_0" can only return
            // R.layout.fragment_news, never the fragment_news_2_tab id, whatever the order of the
            // cases.
            case -953142866: {
                if(tag.equals("layout/fragment_news_0")) {
                    return com.galrelio.app.com.R.layout.fragment_news;
                }
                break;
            }
            case -1125259888: {
                if(tag.equals("layout/fragment_held_0")) {
                    return com.galrelio.app.com.R.layout.fragment_held;
                }
                break;
            }
            // The trade, trade_history and trade_history_all tags are each compared in full.
            // "layout/fragment_trade_history_0" returns fragment_trade_history and not the _all
            // variant.
            case 1898818923: {
                if(tag.equals("layout/fragment_trade_0")) {
                    return com.galrelio.app.com.R.layout.fragment_trade;
                }
                break;
            }
            case -976265856: {
                if(tag.equals("layout/fragment_trade_history_0")) {
                    return com.galrelio.app.com.R.layout.fragment_trade_history;
                }
                break;
            }
            case -1853404029: {
                if(tag.equals("layout/activity_trans_history_0")) {
                    return com.galrelio.app.com.R.layout.activity_trans_history;
                }
                break;
            }
            case 1858721378: {
                if(tag.equals("layout/fragment_trade_history_all_0")) {
                    return com.galrelio.app.com.R.layout.fragment_trade_history_all;
                }
                break;
            }
            case -1361773069: {
                if(tag.equals("layout/activity_trade_query_0")) {
                    return com.galrelio.app.com.R.layout.activity_trade_query;
                }
                break;
            }
            case -1548039001: {
                if(tag.equals("layout/activity_account_analyse_0")) {
                    return com.galrelio.app.com.R.layout.activity_account_analyse;
                }
                break;
            }
            case -1581426053: {
                if(tag.equals("layout/activity_set_stop_0")) {
                    return com.galrelio.app.com.R.layout.activity_set_stop;
                }
                break;
            }
            case 1479324889: {
                if(tag.equals("layout/fragment_trade_assets_0")) {
                    return com.galrelio.app.com.R.layout.fragment_trade_assets;
                }
                break;
            }
            // Header tags use the same layout/ prefix and _0 suffix as fragment and activity tags.
            // Nothing in the tag marks a layout as a header.
            case 1894689537: {
                if(tag.equals("layout/header_assets_0")) {
                    return com.galrelio.app.com.R.layout.header_assets;
                }
                break;
            }
            case 1460392943: {
                if(tag.equals("layout/fragment_trade_current_price_0")) {
                    return com.galrelio.app.com.R.layout.fragment_trade_current_price;
                }
                break;
            }
            case -1538601533: {
                if(tag.equals("layout/fragment_trade_pending_0")) {
                    return com.galrelio.app.com.R.layout.fragment_trade_pending;
                }
                break;
            }
            case 1509509342: {
                if(tag.equals("layout/activity_order_detail_0")) {
                    return com.galrelio.app.com.R.layout.activity_order_detail;
                }
                break;
            }
            case -813249773: {
                if(tag.equals("layout/activity_assets_detail_0")) {
                    return com.galrelio.app.com.R.layout.activity_assets_detail;
                }
                break;
            }
            case -1643617497: {
                if(tag.equals("layout/activity_trade_guide_0")) {
                    return com.galrelio.app.com.R.layout.activity_trade_guide;
                }
                break;
            }
            case -206318910: {
                if(tag.equals("layout/activity_guide_0")) {
                    return com.galrelio.app.com.R.layout.activity_guide;
                }
                break;
            }
            case -1276184845: {
                if(tag.equals("layout/activity_update_mt4_0")) {
                    return com.galrelio.app.com.R.layout.activity_update_mt4;
                }
                break;
            }
            case -1398886442: {
                if(tag.equals("layout/activity_setting_0")) {
                    return com.galrelio.app.com.R.layout.activity_setting;
                }
                break;
            }
            case -2133137927: {
                if(tag.equals("layout/activity_gesture_login_0")) {
                    return com.galrelio.app.com.R.layout.activity_gesture_login;
                }
                break;
            }
            case 2035771727: {
                if(tag.equals("layout/activity_finger_login_0")) {
                    return com.galrelio.app.com.R.layout.activity_finger_login;
                }
                break;
            }
            case -425320342: {
                if(tag.equals("layout/activity_change_pwd_0")) {
                    return com.galrelio.app.com.R.layout.activity_change_pwd;
                }
                break;
            }
            case -2068280089: {
                if(tag.equals("layout/activity_forget_pwd_0")) {
                    return com.galrelio.app.com.R.layout.activity_forget_pwd;
                }
                break;
            }
            case 1923491363: {
                if(tag.equals("layout/activity_register_success_0")) {
                    return com.galrelio.app.com.R.layout.activity_register_success;
                }
                break;
            }
            case 276071332: {
                if(tag.equals("layout/activity_open_pan_0")) {
                    return com.galrelio.app.com.R.layout.activity_open_pan;
                }
                break;
            }
            case 2013163103: {
                if(tag.equals("layout/activity_register_0")) {
                    return com.galrelio.app.com.R.layout.activity_register;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.galrelio.app.com.R.layout.activity_login;
                }
                break;
            }
            case 941509225: {
                if(tag.equals("layout/activity_activities_0")) {
                    return com.galrelio.app.com.R.layout.activity_activities;
                }
                break;
            }
            case 1445423261: {
                if(tag.equals("layout/fragment_home_quotation_tab_0")) {
                    return com.galrelio.app.com.R.layout.fragment_home_quotation_tab;
                }
                break;
            }
            // The header_home1 and header_home tags differ only by the digit, and each has its own
            // case. Removing one makes that header's tag return 0 and its binding lookup return
            // null.
            case 1027270710: {
                if(tag.equals("layout/header_home1_0")) {
                    return com.galrelio.app.com.R.layout.header_home1;
                }
                break;
            }
            case 21607352: {
                if(tag.equals("layout/fragment_home_new1_0")) {
                    return com.galrelio.app.com.R.layout.fragment_home_new1;
                }
                break;
            }
            case -1352334179: {
                if(tag.equals("layout/header_home_0")) {
                    return com.galrelio.app.com.R.layout.header_home;
                }
                break;
            }
            case -1938964261: {
                if(tag.equals("layout/fragment_home_new_0")) {
                    return com.galrelio.app.com.R.layout.fragment_home_new;
                }
                break;
            }
            case 456498191: {
                if(tag.equals("layout/activity_news_0")) {
                    return com.galrelio.app.com.R.layout.activity_news;
                }
                break;
            }
            case 1573928931: {
                if(tag.equals("layout/activity_splash_0")) {
                    return com.galrelio.app.com.R.layout.activity_splash;
                }
                break;
            }
            case 1167315057: {
                if(tag.equals("layout/fragment_self_choose_0")) {
                    return com.galrelio.app.com.R.layout.fragment_self_choose;
                }
                break;
            }
            case 1161499762: {
                if(tag.equals("layout/activity_gesture_set_0")) {
                    return com.galrelio.app.com.R.layout.activity_gesture_set;
                }
                break;
            }
            case 490425767: {
                if(tag.equals("layout/activity_gesture_option_0")) {
                    return com.galrelio.app.com.R.layout.activity_gesture_option;
                }
                break;
            }
            case -863123759: {
                if(tag.equals("layout/activity_account_safty_0")) {
                    return com.galrelio.app.com.R.layout.activity_account_safty;
                }
                break;
            }
            // The three quotation tags (quotation, quotation_data_tab, quotation_data) are
            // resolved independently. The trailing _0 is part of each compared string, so the
            // names cannot run together.
            case -1442427757: {
                if(tag.equals("layout/fragment_quotation_0")) {
                    return com.galrelio.app.com.R.layout.fragment_quotation;
                }
                break;
            }
            case -481978322: {
                if(tag.equals("layout/fragment_quotation_data_tab_0")) {
                    return com.galrelio.app.com.R.layout.fragment_quotation_data_tab;
                }
                break;
            }
            case -1289047464: {
                if(tag.equals("layout/fragment_quotation_data_0")) {
                    return com.galrelio.app.com.R.layout.fragment_quotation_data;
                }
                break;
            }
            case 827327640: {
                if(tag.equals("layout/fragment_add_self_choose_data_0")) {
                    return com.galrelio.app.com.R.layout.fragment_add_self_choose_data;
                }
                break;
            }
            case -1404474840: {
                if(tag.equals("layout/activity_add_self_choose_tab_0")) {
                    return com.galrelio.app.com.R.layout.activity_add_self_choose_tab;
                }
                break;
            }
            // The layout id returned here is one whose binding getDataBinder builds from
            // com.galrelio.app.com.databinding. The tag lookup itself does not care which package
            // holds the binding.
            case -1438161128: {
                if(tag.equals("layout/fragment_home_custom_0")) {
                    return com.galrelio.app.com.R.layout.fragment_home_custom;
                }
                break;
            }
            case -1851733562: {
                if(tag.equals("layout/include_home_custom_0")) {
                    return com.galrelio.app.com.R.layout.include_home_custom;
                }
                break;
            }
            case -1876721639: {
                if(tag.equals("layout/fragment_category_0")) {
                    return com.galrelio.app.com.R.layout.fragment_category;
                }
                break;
            }
            case -472071248: {
                if(tag.equals("layout/fragment_community_0")) {
                    return com.galrelio.app.com.R.layout.fragment_community;
                }
                break;
            }
            case -772609853: {
                if(tag.equals("layout/fragment_mine_vest_0")) {
                    return com.galrelio.app.com.R.layout.fragment_mine_vest;
                }
                break;
            }
            case 1095907702: {
                if(tag.equals("layout/activity_article_detail_0")) {
                    return com.galrelio.app.com.R.layout.activity_article_detail;
                }
                break;
            }
            case -1331068839: {
                if(tag.equals("layout/activity_good_detail_0")) {
                    return com.galrelio.app.com.R.layout.activity_good_detail;
                }
                break;
            }
            case 410957610: {
                if(tag.equals("layout/activity_identification_0")) {
                    return com.galrelio.app.com.R.layout.activity_identification;
                }
                break;
            }
            case 1336398327: {
                if(tag.equals("layout/activity_identify_fail_0")) {
                    return com.galrelio.app.com.R.layout.activity_identify_fail;
                }
                break;
            }
            case -214976692: {
                if(tag.equals("layout/activity_identify_success_0")) {
                    return com.galrelio.app.com.R.layout.activity_identify_success;
                }
                break;
            }
            case -674585080: {
                if(tag.equals("layout/activity_update_bankcard_0")) {
                    return com.galrelio.app.com.R.layout.activity_update_bankcard;
                }
                break;
            }
            case -194926736: {
                if(tag.equals("layout/fragment_upload_idcard_0")) {
                    return com.galrelio.app.com.R.layout.fragment_upload_idcard;
                }
                break;
            }
            case -449497605: {
                if(tag.equals("layout/fragment_fill_email_0")) {
                    return com.galrelio.app.com.R.layout.fragment_fill_email;
                }
                break;
            }
            case -836060660: {
                if(tag.equals("layout/fragment_fill_id_number_0")) {
                    return com.galrelio.app.com.R.layout.fragment_fill_id_number;
                }
                break;
            }
            case -904706296: {
                if(tag.equals("layout/activity_email_step1_0")) {
                    return com.galrelio.app.com.R.layout.activity_email_step1;
                }
                break;
            }
            case 25993076: {
                if(tag.equals("layout/activity_update_phone_0")) {
                    return com.galrelio.app.com.R.layout.activity_update_phone;
                }
                break;
            }
            // A short tag like "layout/activity_h5_0" gets no special handling. It goes through
            // the same hash-then-equals check as the longer ones.
            case -1854497207: {
                if(tag.equals("layout/activity_h5_0")) {
                    return com.galrelio.app.com.R.layout.activity_h5;
                }
                break;
            }
            case -1531497023: {
                if(tag.equals("layout/activity_photo_preview_0")) {
                    return com.galrelio.app.com.R.layout.activity_photo_preview;
                }
                break;
            }
            case -212838642: {
                if(tag.equals("layout/activity_privacy_0")) {
                    return com.galrelio.app.com.R.layout.activity_privacy;
                }
                break;
            }
            case 508979917: {
                if(tag.equals("layout/activity_wechat_qrcode_0")) {
                    return com.galrelio.app.com.R.layout.activity_wechat_qrcode;
                }
                break;
            }
            case 1360652559: {
                if(tag.equals("layout/fragment_privacy_0")) {
                    return com.galrelio.app.com.R.layout.fragment_privacy;
                }
                break;
            }
            case -1648364729: {
                if(tag.equals("layout/activity_msg_0")) {
                    return com.galrelio.app.com.R.layout.activity_msg;
                }
                break;
            }
            case -1329041384: {
                if(tag.equals("layout/activity_msg_list_0")) {
                    return com.galrelio.app.com.R.layout.activity_msg_list;
                }
                break;
            }
            case -978359506: {
                if(tag.equals("layout/fragment_mine_0")) {
                    return com.galrelio.app.com.R.layout.fragment_mine;
                }
                break;
            }
            // The last known tag. Anything unmatched after this falls out to the final return.
            case 1804203317: {
                if(tag.equals("layout/activity_userinfo_0")) {
                    return com.galrelio.app.com.R.layout.activity_userinfo;
                }
                break;
            }
        }
        // 0 is the not-found result for both unknown and null tags. Android never assigns 0 as a
        // resource id, so it cannot be mistaken for a real layout. Passing it to getDataBinder
        // reaches no case and yields null.
        return 0;
    }
    /**
     * Returns the name stored at index id of the lookup table. With the table as shown, id 0 gives
     * "_all", id 1 gives "context", and any other value gives null.
     */
    String convertBrIdToString(int id) {
        // The range check keeps negative or too-large ids from throwing
        // ArrayIndexOutOfBoundsException. For example, id -1 or id 2 fails the test and returns
        // null. The upper bound is read from the array length, so it follows the table if entries
        // are added.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Only reached when 0 <= id < sKeys.length, so the index is always in range.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * A nested static holder that keeps the name table in one place. Its index positions are the
     * ids that convertBrIdToString accepts.
     */
    private static class InnerBrLookup {
        /**
         * The position of each entry is its id: "_all" is at 0 and "context" is at 1. Inserting a
         * name in the middle would shift every later id and change what convertBrIdToString
         * returns for them.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"context"};
    }
}
