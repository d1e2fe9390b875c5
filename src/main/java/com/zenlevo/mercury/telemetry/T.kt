/*
 * Defines the fixed string vocabulary used to tag telemetry: screen names, user property keys,
 * event parameter keys and values, placements, text widgets, media scenes and event names, each
 * kept in its own nested singleton under T. A caller builds a record by choosing an event name
 * from T.event and attaching keys from T.param, whose values come from groups such as T.page or
 * T.value. Nothing here holds mutable state or sends anything. The only logic is in two helpers
 * that build names at runtime from a caller's input, plus one read-only list of conversion keys.
 */
package com.zenlevo.mercury.telemetry

/**
 * Acts as a namespace only, with lowercase nested objects so call sites read like T.page.discover.
 * Every const val here is a compile-time constant that Kotlin inlines into the code that uses it,
 * so changing a string changes the text that is emitted, and any consumer matching on the old text
 * will no longer match it.
 */
object T {
    /**
     * Holds screen identifiers. Each value is the literal prefix page_ followed by the constant's
     * name, so T.page.discover is "page_discover". Because of the prefix, a screen name is never
     * equal to the same word used as a placement or a scene.
     */
    object page {
        const val discover = "page_discover"
        const val square = "page_square"
        const val moments = "page_moments"
        const val event_home = "page_event_home"
        const val chat_list = "page_chat_list"
        
        /**
         * The entries after the first five follow the same naming rule. The first five are only
         * set apart by a blank line; nothing in the code treats them differently.
         */
        const val popular_posts = "page_popular_posts"
        const val hot_posts = "page_hot_posts"
        const val latest_posts = "page_latest_posts"
        const val joined_circles = "page_joined_circles"
        const val managed_circles = "page_managed_circles"
        const val my_circles = "page_my_circles"
        const val following_feed = "page_following_feed"
        const val my_chat_list = "page_my_chat_list"
        const val my_friends = "page_my_friends"
        const val circle_home = "page_circle_home"
        const val category_circle = "page_category_circle"
        const val category_chat = "page_category_chat"
        const val user_profile = "page_user_profile"
        const val user_profile_create = "page_user_profile_create"
        const val add_funds = "page_add_funds"
        const val add_funds_callback = "page_add_funds_callback"
        const val subscribe_now = "page_subscribe_now"
        const val tag_home = "page_tag_home"
        const val tag_user = "page_tag_user"
        const val tag_post = "page_tag_post"
        const val tag_chat = "page_tag_chat"
        const val tag_circle = "page_tag_circle"
        const val post_detail = "page_post_detail"
        const val chatroom = "page_chatroom"
        const val search_all = "page_search_all"
        const val search_post = "page_search_post"
        const val search_user = "page_search_user"
        const val search_circle = "page_search_circle"
        const val search_shops = "page_search_shops"
        const val search_merch = "page_search_merch"
        const val search_folder = "page_search_folder"
        const val search_in_circle_all = "page_search_in_circle_all"
        const val search_history = "page_search_history"
        const val search_chat = "page_search_chat"
        const val search_characters = "page_search_characters"
        const val chat_message_detail = "page_chat_message_detail"
        const val quick_chat = "page_quick_chat"
        const val user_comment_list = "page_user_comment_list"
        const val auth_home = "page_auth_home"
        const val auth_log_in = "page_auth_log_in"
        const val auth_log_in_choose_type = "page_auth_log_in_choose_type"
        const val auth_authcode_log_in = "page_auth_authcode_log_in"
        const val auth_sign_up_choose_type = "page_auth_sign_up_choose_type"
        const val auth_create_gender = "page_auth_create_gender"
        const val auth_create_nickname = "page_auth_create_nickname"
        const val auth_create_tagline = "page_auth_create_tagline"
        const val auth_create_school = "page_auth_create_school"
        const val auth_phone_input = "page_auth_phone_input"
        const val auth_password_input = "page_auth_password_input"
        const val auth_email_input = "page_auth_email_input"
        const val auth_vcode_input = "page_auth_vcode_input"
        const val auth_age = "page_auth_age"
        const val auth_country = "page_auth_country"
        const val auth_create_avatar = "page_auth_create_avatar"
        const val final_step = "page_final_step"
        const val auth_icode_input = "page_auth_icode_input"
        const val interests_picker = "page_interests_picker"
        const val circle_list = "page_circle_list"
        const val rewards_center = "page_rewards_center"
        const val auto_follow = "page_auto_follow"
        const val auto_like = "page_auto_like"
        const val prime_benefits = "page_prime_benefits"
        const val subscription = "page_subscription"
        const val membership_center = "page_membership_center"
        const val latest_circles = "page_latest_circles"
        const val popular_circles = "page_popular_circles"
        const val recommended_circles = "page_recommended_circles"
        const val latest_chatrooms = "page_latest_chatrooms"
        const val recommended_chatrooms = "page_recommended_chatrooms"
        const val top_up = "page_top_up"
        const val store_order_detail = "page_store_order_detail"
        const val mint_order_detail = "page_mint_order_detail"
        /**
         * The prefix rule is applied to the full constant name here too, so a constant whose name
         * already starts with page_ gets its prefix twice: page_merch_detail maps to
         * "page_page_merch_detail". Anything that compares screen names must use that exact text.
         */
        const val page_merch_detail = "page_page_merch_detail"
        const val page_merch_intro = "page_page_merch_intro"
        const val page_newbie_merch_picker = "page_page_newbie_merch_picker"
        const val push_widget_enforce = "page_push_widget_enforce"
        const val page_aigc_home = "page_page_aigc_home"
        const val page_aigc_results = "page_page_aigc_results"
        const val page_create_merch_overview = "page_page_create_merch_overview"
        const val page_share_snapchat_tip = "page_page_share_snapchat_tip"
        const val page_share_tiktok_tip = "page_page_share_tiktok_tip"
        const val page_newbie_send_gift_external = "page_page_newbie_send_gift_external"
        const val page_newbie_task3_intsl_dialog = "page_page_newbie_task3_intsl_dialog"
        const val page_newbie_task3_reminder_dialog = "page_page_newbie_task3_reminder_dialog"
        const val page_newbie_task2_intsl_dialog = "page_page_newbie_task2_intsl_dialog"
        const val page_newbie_task2_reminder_dialog = "page_page_newbie_task2_reminder_dialog"
        /**
         * The value is "page_unknown", which is different from T.value.unknown ("unknown"). The
         * two cannot be swapped where one is compared against the other.
         */
        const val unknown = "page_unknown"
    }

    /**
     * Holds keys for properties describing the user, the device and the app install. Most are
     * unprefixed. Several have exactly the same text as keys in T.param (exp_id, platform, gender,
     * widget_enabled, push_enabled), so a user property and an event parameter with the same name
     * are indistinguishable by key alone.
     */
    object user {
        /**
         * Together with the next four keys, this names build and device facts. Their values are
         * set elsewhere; the keys say nothing about type or format.
         */
        const val app_version = "app_version"
        const val app_build_number = "app_build_number"
        const val platform = "platform"
        const val flavor = "flavor"
        const val device_model = "device_model"
        const val country_code = "country_code"
        const val social_id = "social_id"
        /**
         * The next two keys qualify this push_token entry by where the token came from and how it
         * was last updated. Keeping them as separate keys lets each be set or cleared on its own.
         */
        const val push_token = "push_token"
        const val push_token_source = "push_token_source"
        const val push_token_update_channel = "push_token_update_channel"
        const val push_enabled = "push_enabled"
        const val exp_id = "exp_id"
        const val content_region = "content_region"
        const val wallet_activated = "wallet_activated"

        /**
         * This key names a single property for the conversion record. The appsflyers list near the
         * end of T holds the individual keys that such a record can contain.
         */
        const val af_conversion_data = "af_conversion_data"
        const val gender = "gender"
        /**
         * Both this key and created_time_epoch say "epoch" in their text, but nothing here fixes
         * the unit or type of the value stored under them.
         */
        const val birthday_epoch = "birthday_epoch"
        const val created_time_epoch = "created_time_epoch"
        /**
         * The three count keys and the two flags after them are plain names. Any limit on range or
         * sign belongs to whatever code writes the value.
         */
        const val friends_count = "friends_count"
        const val following_count = "following_count"
        const val fans_count = "fans_count"
        const val widget_enabled = "widget_enabled"
        const val bio_auth_mode = "bio_auth_mode"
    }

    /**
     * Holds parameter keys attached to individual events rather than to the user. A given key can
     * appear on many different events, for example page or reason.
     */
    object param {
        /**
         * The pair of keys starting here both concern experiments. exp_id has the same text as
         * T.user.exp_id, so the key alone does not show whether a value was sent as an event
         * parameter or as a user property.
         */
        const val exp_id = "exp_id"
        const val exp_silent = "exp_silent"
        /**
         * The page key is the one meant to carry a T.page value such as "page_chatroom". Keeping
         * page_id as a separate key lets an event carry both the screen name and the id of what
         * that screen shows.
         */
        const val page = "page"
        const val page_id = "page_id"
        const val id = "id"
        const val tag = "tag"
        const val link = "link"
        const val type = "type"
        const val reason = "reason"
        const val rating = "rating"
        const val debug = "debug"
        /**
         * Four keys (error, exception, stacktrace and later cause) are separate, so one failure
         * event can carry a message, a type and a trace under different names.
         */
        const val error = "error"
        const val exception = "exception"
        const val stacktrace = "stacktrace"
        const val purpose = "purpose"
        const val target = "target"
        const val object_type = "object_type"
        const val object_id = "object_id"
        const val comment_id = "comment_id"
        const val platform = "platform"
        const val product_type = "product_type"
        const val product_id = "product_id"
        const val product_guid = "product_guid"
        const val amount = "amount"
        const val currency_type = "currency_type"
        /**
         * This key and paymentMethod are camelCase, unlike the snake_case keys around them. The
         * key text is used exactly as written, so the casing has to be kept wherever these two are
         * read.
         */
        const val cryptoCurrency = "cryptoCurrency"
        const val paymentMethod = "paymentMethod"
        const val flow = "flow"
        const val flag = "flag"
        const val item_id = "item_id"
        const val quick_creation = "quick_creation"
        const val role_id = "role_id"
        const val msg = "msg"
        const val cause = "cause"
        const val activity_type = "activity_type"

        /**
         * Starts a group of matching and thread keys. matched_id, matched_uid and match_id are
         * three different strings; swapping one for another would file the value under a different
         * key.
         */
        const val matched_id = "matched_id"
        const val matched_uid = "matched_uid"
        const val match_id = "match_id"
        const val is_activity_player = "is_activity_player"
        const val activity_id = "activity_id"
        const val thread_id = "thread_id"
        const val thread_session_id = "thread_session_id"
        const val thread_type = "thread_type"
        const val uid = "uid"
        /**
         * The _ms suffix is part of the key text only. Nothing here checks that the attached value
         * is a duration in milliseconds, the same as for matching_duration_ms and duration_ms
         * below.
         */
        const val temp_chat_duration_ms = "temp_chat_duration_ms"
        const val is_member = "is_member"

        /**
         * Starts the keys describing how the app was reached and the state of push and widgets.
         * The values for source are the kind found in T.value, such as push or deep_link.
         */
        const val source = "source"
        const val subscription_status = "subscription_status"
        const val widget_enabled = "widget_enabled"
        const val push_enabled = "push_enabled"
        const val push_id = "push_id"
        const val app_active = "app_active"

        /**
         * Starts the sign-in keys. vendor_type and auth_type can take values from T.value such as
         * google, apple, phone or email.
         */
        const val vendor_type = "vendor_type"
        const val auth_type = "auth_type"
        const val auth_mode = "auth_mode"
        const val age = "age"
        const val gender = "gender"
        const val icode = "icode"
        const val matching_duration_ms = "matching_duration_ms"

        /**
         * duration_ms is a general timing key with no subject in its name, unlike
         * temp_chat_duration_ms and matching_duration_ms above.
         */
        const val duration_ms = "duration_ms"
        const val api_error = "api_error"
    }

    /**
     * Holds shared parameter values rather than keys. Each is unprefixed and equal to its
     * constant's name, so T.value.push is "push".
     */
    object value {
        const val passive = "passive"
        /**
         * Together with passive, push and unknown, this value fits a parameter describing how
         * something was reached, such as T.param.source.
         */
        const val deep_link = "deep_link"
        const val push = "push"
        const val unknown = "unknown"
        /**
         * The share-target values run from tiktok to more. message and messenger are distinct
         * strings.
         */
        const val tiktok = "tiktok"
        const val message = "message"
        const val messenger = "messenger"
        const val whatsapp = "whatsapp"
        const val snapchat = "snapchat"
        const val twitter = "twitter"
        const val facebook = "facebook"
        const val contacts = "contacts"
        const val more = "more"
        /**
         * The values from initiate to wtf form a separate set. timeout and temp_chat_invalid read
         * like reasons, which fits the T.param.reason key.
         */
        const val initiate = "initiate"
        const val normal = "normal"
        const val reset = "reset"
        const val temp_chat_invalid = "temp_chat_invalid"
        const val timeout = "timeout"
        const val wtf = "wtf"
        /**
         * The last five values name sign-in methods or vendors. They are plain lowercase words
         * with no prefix.
         */
        const val phone = "phone"
        const val email = "email"
        const val apple = "apple"
        const val google = "google"
        const val huawei = "huawei"
    }

    /**
     * Holds unprefixed placement names. Several share a word with a screen name, such as
     * my_circles, but because T.page adds page_ the two strings never match ("my_circles" versus
     * "page_my_circles").
     */
    object placement {
        const val mint_order_detail = "mint_order_detail"
        const val store_order_detail = "store_order_detail"
        const val my_circles = "my_circles"
        const val circle_list = "circle_list"
        const val following_feed = "following_feed"
        const val my_chats = "my_chats"
        const val gift_box_detail = "gift_box_detail"
        const val moments = "moments"
        const val search = "search"
        const val party_list = "party_list"
        const val post_detail = "post_detail"
        const val post_list = "post_list"

        /**
         * The entries after the blank line follow the same unprefixed rule as those before it.
         */
        const val tagged_list = "tagged_list"
        const val comment_list = "comment_list"
        const val announcement_list = "announcement_list"
        const val user_about = "user_about"
        const val chat_list = "chat_list"
        const val chat_announcement_list = "chat_announcement_list"
        const val circle_chat_list = "circle_chat_list"
        const val circle_announcement_list = "circle_announcement_list"
        const val circle_discover = "circle_discover"
        const val chat_room = "chat_room"
        const val circle_folder_home = "circle_folder_home"
    }

    /**
     * Holds names of text widgets. Each value is widget_ followed by the constant's name, so
     * T.widget.bio_text is "widget_bio_text".
     */
    object widget {
        const val bio_text = "widget_bio_text"
        const val post_snippet_text = "widget_post_snippet_text"
        const val post_detail_text = "widget_post_detail_text"
        const val comment_text = "widget_comment_text"
        const val chat_message_text = "widget_chat_message_text"
        const val chat_info_text = "widget_chat_info_text"
    }

    /**
     * Holds unprefixed scene names for media assets, grouped by owner: user icon, chat bubble, nft
     * parts and profile frame, then profile media.
     */
    object scene {
        const val user_icon = "user_icon"
        const val chat_bubble_thumbnail = "chat_bubble_thumbnail"
        const val chat_bubble_asset = "chat_bubble_asset"
        const val nft_thumbnail = "nft_thumbnail"
        const val nft_background = "nft_background"
        const val nft_border = "nft_border"
        const val nft_pedestal = "nft_pedestal"
        const val nft_content_image = "nft_content_image"
        const val nft_content_audio = "nft_content_audio"
        const val nft_content_video = "nft_content_video"
        const val profile_frame_thumbnail = "profile_frame_thumbnail"
        const val profile_frame_asset = "profile_frame_asset"

        /**
         * The three profile media scenes differ only by their image, video or audio suffix.
         */
        const val profile_image = "profile_image"
        const val profile_video = "profile_video"
        const val profile_audio = "profile_audio"
    }

    /**
     * Builds the background counterpart of a name by putting bg_ in front of whatever is passed
     * in, with no check. prefixBg(T.page.discover) returns "bg_page_discover", and an empty string
     * returns "bg_". The result is not one of the constants above, so it has to be built the same
     * way wherever it is compared.
     */
    fun prefixBg(page: String): String {
        return "bg_${page}"
    }

    /**
     * Holds event names. Each value is unprefixed and equal to its constant's name. The entries
     * fall into blocks for navigation, lifecycle, social actions, purchases, onboarding and
     * sign-in.
     */
    object event {
        /**
         * The on_page_enter and on_click events pair naturally with T.param.page set to a T.page
         * value, telling which screen was entered or clicked.
         */
        const val on_page_enter = "on_page_enter"
        const val on_click = "on_click"
        const val wtf_error = "wtf_error"
        const val quit_role = "quit_role"
        const val take_role = "take_role"
        const val start_match = "start_match"
        const val end_match = "end_match"
        const val rate_match = "rate_match"
        const val enter_temp_chat = "enter_temp_chat"
        const val quit_temp_chat = "quit_temp_chat"
        const val enter_formal_chat = "enter_formal_chat"
        const val quit_thread = "quit_thread"
        const val enter_thread = "enter_thread"
        const val join_activity = "join_activity"
        const val quit_activity = "quit_activity"
        const val find_a_friend = "find_a_friend"
        const val matched_but_cancel_enter = "matched_but_cancel_enter"
        /**
         * This event, like notification_status and the push_enabled keys, concerns whether pushes
         * can reach the user.
         */
        const val can_not_receive_notification = "can_not_receive_notification"
        const val log_in = "log_in"
        const val log_out = "log_out"
        const val user_followed = "user_followed"
        const val app_icon_membership_tapped = "app_icon_membership_tapped"
        const val user_center_membership_tapped = "user_center_membership_tapped"

        /**
         * app_start and app_open are separate strings, so an event sent under one is never counted
         * under the other.
         */
        const val app_start = "app_start"
        const val show_me_in_meet_enabled = "show_me_in_meet_enabled"

        const val app_open = "app_open"
        const val app_quit = "app_quit"
        const val user_become_active = "user_become_active" // Your app is being seen by user now.
        const val user_resign_active = "user_resign_active" // Your app is no longer being seen by user
        const val user_become_bg_active = "user_become_bg_active" // user moves your app to background
        const val user_resign_bg_active = "user_resign_bg_active" // user moves your app to foreground
        const val push_arrived = "push_arrived" // user receives a push msg
        /**
         * This one has no inline note, unlike the lifecycle entries above it.
         */
        const val notification_status = "notification_status"

        /**
         * The event name for a conversion report. The related user key is
         * T.user.af_conversion_data, and the appsflyers list holds the keys such a report can
         * contain.
         */
        const val appsflyer_conversion = "appsflyer_conversion"

        /**
         * The two rtc session events carry only a name here. Fields such as duration would come
         * from keys like T.param.duration_ms.
         */
        const val rtc_room_session = "rtc_room_session"
        const val rtc_video_session = "rtc_video_session"

        const val post_reacted = "post_reacted"
        const val chatroom_created = "chatroom_created"
        const val chat_request_sent = "chat_request_sent"
        const val match_chat_request_sent = "match_chat_request_sent"
        const val circle_created = "circle_created"
        const val circle_joined = "circle_joined"
        const val chatroom_joined = "chatroom_joined"
        const val post_created = "post_created"
        const val companion_sphere_tapped = "companion_sphere_tapped"
        const val name_card_tapped = "name_card_tapped"
        const val parties_tapped = "parties_tapped"
        const val circles_tapped = "circles_tapped"
        const val latest_circle_item_tapped = "latest_circle_item_tapped"
        const val comment_reacted = "comment_reacted"
        const val post_comment_created = "post_comment_created"
        const val user_comment_created = "user_comment_created"
        const val start_journey_button_tapped = "start_journey_button_tapped"
        const val show_rewarded_ad = "show_rewarded_ad"
        const val rewarded_ad_displayed = "rewarded_ad_displayed"
        const val rewarded_ad_clicked = "rewarded_ad_clicked"
        /**
         * Sits among event names but has the text ad_id, which is also one of the entries in the
         * appsflyers list.
         */
        const val ad_id = "ad_id"

        const val double_daily_rewards_tapped = "double_daily_rewards_tapped"

        const val checkin_reward_cancel_tapped = "checkin_reward_cancel_tapped"
        const val checkin_reward_claim_tapped = "checkin_reward_claim_tapped"

        const val home_search_tapped = "home_search_tapped"

        const val search_result_tapped = "search_result_tapped"

        const val interests_picker_failed = "interests_picker_failed"
        const val interests_picker_skipped = "interests_picker_skipped"
        const val interests_picker_picked = "interests_picker_picked"

        const val alert_item_tapped = "alert_item_tapped"

        /**
         * Starts the purchase flows. The subscription and top_up blocks each end in a succeeded,
         * failed or canceled event, so a consumer can tell the outcome apart from the tap that
         * started it.
         */
        const val subscription_join_tapped = "subscription_join_tapped"
        const val subscription_confirm_tapped = "subscription_confirm_tapped"
        const val subscription_succeeded = "subscription_succeeded"
        const val subscription_failed = "subscription_failed"
        const val subscription_canceled = "subscription_canceled"
        const val subscribe_now_tapped = "subscribe_now_tapped"
        const val sign_up_identity_passed = "sign_up_identity_passed"
        const val top_up_tapped = "top_up_tapped"
        const val top_up_canceled = "top_up_canceled"
        const val top_up_failed = "top_up_failed"
        const val top_up_succeeded = "top_up_succeeded"
        const val add_funds_next_tapped = "add_funds_next_tapped"
        const val add_funds_callback = "add_funds_callback"
        const val aigc_generate_tapped = "aigc_generate_tapped"
        const val aigc_regenerate_tapped = "aigc_regenerate_tapped"
        const val create_merch_start_tapped = "create_merch_start_tapped"
        const val create_merch_overview_advanced_editor_tapped = "create_merch_overview_advanced_editor_tapped"
        const val create_merch_overview_create_tapped = "create_merch_overview_create_tapped"
        const val aigc_select_tapped = "aigc_select_tapped"
        const val merch_detail_mint_tapped = "merch_detail_mint_tapped"
        const val merch_detail_gift_tapped = "merch_detail_gift_tapped"
        const val tip_paste_in_tiktok_tapped = "tip_paste_in_tiktok_tapped"
        const val tip_paste_in_snapchat_tapped = "tip_paste_in_snapchat_tapped"
        const val newbie_task3_intsl_dialog_gift_tapped = "newbie_task3_intsl_dialog_gift_tapped"
        const val newbie_task3_reminder_dialog_gift_tapped = "newbie_task3_reminder_dialog_gift_tapped"
        const val newbie_merch_gift_tapped = "newbie_merch_gift_tapped"
        const val newbie_merch_picker_create_button_tapped = "newbie_merch_picker_create_button_tapped"
        const val newbie_merch_picker_next_button_tapped = "newbie_merch_picker_next_button_tapped"
        const val newbie_task2_intsl_dialog_let_do_tapped = "newbie_task2_intsl_dialog_let_do_tapped"
        const val newbie_task2_reminder_dialog_let_do_tapped = "newbie_task2_reminder_dialog_let_do_tapped"

        /**
         * Starts the sign-up and sign-in events. Each method gets its own event name rather than a
         * shared name with a vendor parameter.
         */
        const val auth_sign_up_tapped = "auth_sign_up_tapped"
        const val auth_log_in_tapped = "auth_log_in_tapped"
        const val auth_log_in_failed = "auth_log_in_failed"

        const val auth_by_continuing_tapped = "auth_by_continuing_tapped"
        const val auth_sign_up_choose_email = "auth_sign_up_choose_email"
        const val auth_sign_up_choose_phone = "auth_sign_up_choose_phone"
        const val auth_sign_up_choose_authcode = "auth_sign_up_choose_authcode"
        const val auth_sign_up_choose_google = "auth_sign_up_choose_google"
        const val auth_sign_up_choose_facebook = "auth_sign_up_choose_facebook"
        /**
         * This event and auth_sign_up_huawei_no_email are the variants that report a third-party
         * sign-in without an email.
         */
        const val auth_facebook_no_email = "auth_facebook_no_email"
        const val auth_sign_up_choose_huawei = "auth_sign_up_choose_huawei"
        const val auth_sign_up_huawei_no_email = "auth_sign_up_huawei_no_email"
        const val auth_sign_up_choose_apple = "auth_sign_up_choose_apple"
        /**
         * The x suffix here and in auth_log_in_choose_x is used as written.
         */
        const val auth_sign_up_choose_x = "auth_sign_up_choose_x"
        const val auth_sign_up_failed = "auth_sign_up_failed"
        const val auth_sign_up_succeeded = "auth_sign_up_succeeded"
        /**
         * This is a separate success event from auth_sign_up_succeeded, so counting every
         * successful sign-up means combining both names.
         */
        const val auth_sign_up_succeeded_huawei_bind = "auth_sign_up_succeeded_huawei_bind"

        const val auth_log_in_choose_email = "auth_log_in_choose_email"
        const val auth_log_in_choose_phone = "auth_log_in_choose_phone"
        const val auth_log_in_choose_google = "auth_log_in_choose_google"
        const val auth_log_in_choose_facebook = "auth_log_in_choose_facebook"
        const val auth_log_in_choose_huawei = "auth_log_in_choose_huawei"
        const val auth_log_in_choose_apple = "auth_log_in_choose_apple"
        const val auth_log_in_choose_x = "auth_log_in_choose_x"

        const val auth_vcode_check_failed = "auth_vcode_check_failed"
        const val auth_vcode_check_succeeded = "auth_vcode_check_succeeded"
        const val auth_vcode_request_failed = "auth_vcode_request_failed"

        const val auth_password_check_failed = "auth_password_check_failed"
        const val auth_password_check_succeeded = "auth_password_check_succeeded"

        const val auth_account_check_failed = "auth_account_check_failed"

        const val auth_age_check_failed = "auth_age_check_failed"
        const val auth_age_check_succeeded = "auth_age_check_succeeded"

        const val auth_icon_picked = "auth_icon_picked"

        const val auth_final_step_failed = "auth_final_step_failed"
        const val auth_final_step_succeeded = "auth_final_step_succeeded"

        const val auth_icode_apply_failed = "auth_icode_apply_failed"
        const val auth_icode_skip_tapped = "auth_icode_skip_tapped"
        const val auth_icode_succeeded = "auth_icode_succeeded"

        /**
         * The auto_like and auto_follow blocks match each other: a skip tap, an all tap, and
         * single-item events for doing and undoing the action.
         */
        const val auto_like_skip_tapped = "auto_like_skip_tapped"
        const val auto_like_like_all_tapped = "auto_like_like_all_tapped"
        const val auto_like_like = "auto_like_like"
        const val auto_like_unlike = "auto_like_unlike"

        const val auto_follow_skip_tapped = "auto_follow_skip_tapped"
        const val auto_follow_follow_all_tapped = "auto_follow_follow_all_tapped"
        const val auto_follow_follow = "auto_follow_follow"
        const val auto_follow_unfollow = "auto_follow_unfollow"

        /**
         * The push_widget_enforce events go with the page of the same name in T.page, which has
         * the page_ prefix; the event names do not.
         */
        const val push_widget_enforce_enable_push = "push_widget_enforce_enable_push"
        const val push_widget_enforce_enable_widget = "push_widget_enforce_enable_widget"
        const val push_widget_enforce_confirm_succeed = "push_widget_enforce_confirm_succeed"
        const val push_widget_enforce_confirm_failed = "push_widget_enforce_confirm_failed"
        const val user_profile_create_failed = "user_profile_create_failed"
        const val activity_start_play_video = "activity_start_play_video"
        const val activity_end_play_video = "activity_end_play_video"
        /**
         * The event name is bio_auth_mode_update, while the user property key is
         * T.user.bio_auth_mode; the two are different strings.
         */
        const val bio_auth_mode_update = "bio_auth_mode_update"
    }

    // AppsFlyer conversion data keys
    val appsflyers: List<String> = listOf(
        "media_source",
        "af_status",
        "af_siteid",
        "adset",
        "adset_id",
        "af_ad",
        "af_ad_id",
        "agency",
        "campaign",
        "campaign_id",
        "af_channel",
        "ad_id",
        "adgroup",
        "adgroup_id",
        "adgroup_name",
        "af_sub1",
        "af_sub2",
        "af_sub3",
        "af_sub4",
        "af_sub5",
        "ad_event_id",
        "af_c_id",
        "network",
        "install_time",
        "click_time",
        "is_first_launch",
        "is_retargeting",
        "retargeting_conversion_type"
    )


    /**
     * Builds a per-day event name by adding the number to a fixed prefix, with no range check:
     * appUsedOnDay(3) is "app_used_on_day_3", and 0 or a negative day is used as is, so -1 gives
     * "app_used_on_day_-1". Every distinct day gives a distinct name.
     */
    fun appUsedOnDay(day: Int) = "app_used_on_day_$day"
}
