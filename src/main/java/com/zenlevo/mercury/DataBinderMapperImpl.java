/*
 * Maps this module's layout resource ids and view tags to binding classes, and maps binding
 * variable ids to their names. A static table turns each R.layout id into a dense local id from 1
 * to 121. getDataBinder looks up that id, requires a tag on the root view, and picks one of three
 * helper switches by the local id's block of fifty. The helper builds the binding only when the
 * tag equals that layout's exact "layout/<name>_0" string. getLayoutId and convertBrIdToString
 * read the two nested lookup classes, ids or tags the tables lack yield 0 or null, and
 * collectDependencies hands back five further mappers.
 */
package com.zenlevo.mercury;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.databinding.BackgroundCellContentBindingImpl;
import com.zenlevo.mercury.databinding.BlogDetailInVideoBindingImpl;
import com.zenlevo.mercury.databinding.BottomSheetOptionItemBindingImpl;
import com.zenlevo.mercury.databinding.CellLinkItemBindingImpl;
import com.zenlevo.mercury.databinding.CellPollItemBindingImpl;
import com.zenlevo.mercury.databinding.CellPurchaseBalanceBindingImpl;
import com.zenlevo.mercury.databinding.CellPurchaseProductBindingImpl;
import com.zenlevo.mercury.databinding.CellRoleSelectionBindingImpl;
import com.zenlevo.mercury.databinding.CellSettingsAppIconBindingImpl;
import com.zenlevo.mercury.databinding.ChatRoleItemBindingImpl;
import com.zenlevo.mercury.databinding.ChatSearchItemBindingImpl;
import com.zenlevo.mercury.databinding.ChatroomActivityInfoDialogBindingImpl;
import com.zenlevo.mercury.databinding.ChatroomHeadBindingImpl;
import com.zenlevo.mercury.databinding.ChatroomPrivateHeadBindingImpl;
import com.zenlevo.mercury.databinding.CommonReactionDetailUserBindingImpl;
import com.zenlevo.mercury.databinding.ContentStatesBindingImpl;
import com.zenlevo.mercury.databinding.CustomizeOnlineStatusImageLayoutBindingImpl;
import com.zenlevo.mercury.databinding.DialogAddLinkBindingImpl;
import com.zenlevo.mercury.databinding.DialogAddYoutubeBindingImpl;
import com.zenlevo.mercury.databinding.DialogRecordingBindingImpl;
import com.zenlevo.mercury.databinding.DiceImageHolderLayoutBindingImpl;
import com.zenlevo.mercury.databinding.EachRoleBindingImpl;
import com.zenlevo.mercury.databinding.EditPollOptionCellBindingImpl;
import com.zenlevo.mercury.databinding.EditingPollPanelBindingImpl;
import com.zenlevo.mercury.databinding.EmptyStateViewBindingImpl;
import com.zenlevo.mercury.databinding.FragmentBottomOptionBindingImpl;
import com.zenlevo.mercury.databinding.FragmentChatNamecardBindingImpl;
import com.zenlevo.mercury.databinding.FragmentCustomizeRoleBindingImpl;
import com.zenlevo.mercury.databinding.FragmentDirectMiniRoomBindingImpl;
import com.zenlevo.mercury.databinding.FragmentEditPollBindingImpl;
import com.zenlevo.mercury.databinding.FragmentFlagListBindingImpl;
import com.zenlevo.mercury.databinding.FragmentGroupMiniRoomBindingImpl;
import com.zenlevo.mercury.databinding.FragmentNotificationSettingsLayoutBindingImpl;
import com.zenlevo.mercury.databinding.FragmentOnlineStatusListBindingImpl;
import com.zenlevo.mercury.databinding.FragmentRoleDetailBindingImpl;
import com.zenlevo.mercury.databinding.FragmentSampleListBindingImpl;
import com.zenlevo.mercury.databinding.FragmentScreeningRoomVideoPlayerBindingImpl;
import com.zenlevo.mercury.databinding.FragmentVoiceRecordBindingImpl;
import com.zenlevo.mercury.databinding.FragmentWrapListBindingImpl;
import com.zenlevo.mercury.databinding.GenderCellContentBindingImpl;
import com.zenlevo.mercury.databinding.HolderUserCenterBindingImpl;
import com.zenlevo.mercury.databinding.ImageCellContentBindingImpl;
import com.zenlevo.mercury.databinding.ImageProviderCellContentBindingImpl;
import com.zenlevo.mercury.databinding.InviteMemberViewBindingImpl;
import com.zenlevo.mercury.databinding.ItemChatPermissionBindingImpl;
import com.zenlevo.mercury.databinding.LayoutCapabilityPreviewBindingImpl;
import com.zenlevo.mercury.databinding.LayoutChatroomInviteBindingImpl;
import com.zenlevo.mercury.databinding.LayoutFakeNftEntityBindingImpl;
import com.zenlevo.mercury.databinding.LayoutNsfwBindingImpl;
import com.zenlevo.mercury.databinding.LayoutRoleVoiceItemBindingImpl;
import com.zenlevo.mercury.databinding.LayoutVoiceBindingImpl;
import com.zenlevo.mercury.databinding.LiveOnlineMemberBindingImpl;
import com.zenlevo.mercury.databinding.LiveOnlineMemberNewBindingImpl;
import com.zenlevo.mercury.databinding.LiveTalkingMemberBindingImpl;
import com.zenlevo.mercury.databinding.LiveUserFrameViewBindingImpl;
import com.zenlevo.mercury.databinding.LiveUserFreeTalkBindingImpl;
import com.zenlevo.mercury.databinding.LiveUserIconViewBindingImpl;
import com.zenlevo.mercury.databinding.LoadStateViewBindingImpl;
import com.zenlevo.mercury.databinding.LockedStatusImageHolderLayoutBindingImpl;
import com.zenlevo.mercury.databinding.MediaCellContentBindingImpl;
import com.zenlevo.mercury.databinding.MediaGridBindingImpl;
import com.zenlevo.mercury.databinding.MediaTabViewBindingImpl;
import com.zenlevo.mercury.databinding.MediaTileViewBindingImpl;
import com.zenlevo.mercury.databinding.MediaViewBindingImpl;
import com.zenlevo.mercury.databinding.MeetMatchCardBindingImpl;
import com.zenlevo.mercury.databinding.MemberPickerHeaderBindingImpl;
import com.zenlevo.mercury.databinding.MenuItemCellBindingImpl;
import com.zenlevo.mercury.databinding.MessageBubblePollStartBindingImpl;
import com.zenlevo.mercury.databinding.MessageBubblePredictionStartBindingImpl;
import com.zenlevo.mercury.databinding.MessageBubbleReplyContentBindingImpl;
import com.zenlevo.mercury.databinding.MessageBubbleShareObjectBindingImpl;
import com.zenlevo.mercury.databinding.MessageBubbleTextContentBindingImpl;
import com.zenlevo.mercury.databinding.MessageBubbleTextStartBindingImpl;
import com.zenlevo.mercury.databinding.MessageForwardBindingImpl;
import com.zenlevo.mercury.databinding.MessageMeetMatchRateBindingImpl;
import com.zenlevo.mercury.databinding.MessageTemplateBindingImpl;
import com.zenlevo.mercury.databinding.OptionAddBindingImpl;
import com.zenlevo.mercury.databinding.OptionCellBindingImpl;
import com.zenlevo.mercury.databinding.OptionTitleCellBindingImpl;
import com.zenlevo.mercury.databinding.PanelActivityInputBindingImpl;
import com.zenlevo.mercury.databinding.PanelMoreInputBindingImpl;
import com.zenlevo.mercury.databinding.PanelVoiceInputBindingImpl;
import com.zenlevo.mercury.databinding.PanelVoicePreviewBindingImpl;
import com.zenlevo.mercury.databinding.PlayListItemBindingImpl;
import com.zenlevo.mercury.databinding.PlayerWaitingListViewBindingImpl;
import com.zenlevo.mercury.databinding.PollIconBindingImpl;
import com.zenlevo.mercury.databinding.PollIconNotMessageBindingImpl;
import com.zenlevo.mercury.databinding.PollOptionCellBindingImpl;
import com.zenlevo.mercury.databinding.PollPanelBindingImpl;
import com.zenlevo.mercury.databinding.ReactionDetailUserBindingImpl;
import com.zenlevo.mercury.databinding.RichTextCellBindingImpl;
import com.zenlevo.mercury.databinding.RoleDetailPageBindingImpl;
import com.zenlevo.mercury.databinding.SearchInputBindingImpl;
import com.zenlevo.mercury.databinding.SelectUserIconViewBindingImpl;
import com.zenlevo.mercury.databinding.SelectableUserViewBindingImpl;
import com.zenlevo.mercury.databinding.StageEmptyLayoutBindingImpl;
import com.zenlevo.mercury.databinding.SubscribeCirclePreviewLayoutBindingImpl;
import com.zenlevo.mercury.databinding.SubscribeUserPreviewLayoutBindingImpl;
import com.zenlevo.mercury.databinding.TabTitleNotNullCellBindingImpl;
import com.zenlevo.mercury.databinding.TableCellBindingImpl;
import com.zenlevo.mercury.databinding.TableCellCheckMarkBindingImpl;
import com.zenlevo.mercury.databinding.TableCellDoubleLineCheckMarkBindingImpl;
import com.zenlevo.mercury.databinding.TableDoubleLineCellBindingImpl;
import com.zenlevo.mercury.databinding.TableSectionHeaderBindingImpl;
import com.zenlevo.mercury.databinding.TableStatusHolderLayoutBindingImpl;
import com.zenlevo.mercury.databinding.TableSwitchCellBindingImpl;
import com.zenlevo.mercury.databinding.TextCellBindingImpl;
import com.zenlevo.mercury.databinding.TextSizeCounterBindingImpl;
import com.zenlevo.mercury.databinding.UserIconMoodViewBindingImpl;
import com.zenlevo.mercury.databinding.UserIconOverlayBindingImpl;
import com.zenlevo.mercury.databinding.UserIconViewBindingImpl;
import com.zenlevo.mercury.databinding.UserMoodStickerViewBindingImpl;
import com.zenlevo.mercury.databinding.UserPickerViewBindingImpl;
import com.zenlevo.mercury.databinding.UserPreviewBindingImpl;
import com.zenlevo.mercury.databinding.UserSmallIconBindingImpl;
import com.zenlevo.mercury.databinding.UserTitleViewBindingImpl;
import com.zenlevo.mercury.databinding.ViewHolderAtMentionAllBindingImpl;
import com.zenlevo.mercury.databinding.ViewTextLimitBindingImpl;
import com.zenlevo.mercury.databinding.VoiceCellBindingImpl;
import com.zenlevo.mercury.databinding.VoiceChatAllPlayersBindingImpl;
import com.zenlevo.mercury.databinding.VoterCellBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


/**
 * Four things must agree: the LAYOUT_ constants, the R.layout-to-constant table, the helper switch
 * cases and the tag-to-R.layout map in InnerLayoutIdLookup. Adding or removing a layout means
 * editing all four. Because the constants are consecutive, it also means renumbering every
 * constant after it and checking which helper each one now belongs to. None of the tables is
 * written after its static initializer finishes, so lookups share no mutable state between calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any result not above 0 as an unknown layout. A constant of 0 would
   * therefore make its layout unreachable.
   */
  private static final int LAYOUT_BACKGROUNDCELLCONTENT = 1;

  /**
   * The values follow the alphabetical order of the layout names, so inserting a layout in the
   * middle shifts every later value up by one. The switch cases refer to the names, so they still
   * compile after a shift. A layout can still cross a block boundary: if this list grew by one
   * before layout_role_voice_item, that layout would become 51 and its case would have to move to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_BLOGDETAILINVIDEO = 2;

  private static final int LAYOUT_BOTTOMSHEETOPTIONITEM = 3;

  private static final int LAYOUT_CELLLINKITEM = 4;

  private static final int LAYOUT_CELLPOLLITEM = 5;

  private static final int LAYOUT_CELLPURCHASEBALANCE = 6;

  private static final int LAYOUT_CELLPURCHASEPRODUCT = 7;

  private static final int LAYOUT_CELLROLESELECTION = 8;

  private static final int LAYOUT_CELLSETTINGSAPPICON = 9;

  private static final int LAYOUT_CHATROLEITEM = 10;

  private static final int LAYOUT_CHATSEARCHITEM = 11;

  private static final int LAYOUT_CHATROOMACTIVITYINFODIALOG = 12;

  private static final int LAYOUT_CHATROOMHEAD = 13;

  private static final int LAYOUT_CHATROOMPRIVATEHEAD = 14;

  private static final int LAYOUT_COMMONREACTIONDETAILUSER = 15;

  private static final int LAYOUT_CONTENTSTATES = 16;

  private static final int LAYOUT_CUSTOMIZEONLINESTATUSIMAGELAYOUT = 17;

  private static final int LAYOUT_DIALOGADDLINK = 18;

  private static final int LAYOUT_DIALOGADDYOUTUBE = 19;

  private static final int LAYOUT_DIALOGRECORDING = 20;

  private static final int LAYOUT_DICEIMAGEHOLDERLAYOUT = 21;

  private static final int LAYOUT_EACHROLE = 22;

  private static final int LAYOUT_EDITPOLLOPTIONCELL = 23;

  private static final int LAYOUT_EDITINGPOLLPANEL = 24;

  private static final int LAYOUT_EMPTYSTATEVIEW = 25;

  private static final int LAYOUT_FRAGMENTBOTTOMOPTION = 26;

  private static final int LAYOUT_FRAGMENTCHATNAMECARD = 27;

  private static final int LAYOUT_FRAGMENTCUSTOMIZEROLE = 28;

  private static final int LAYOUT_FRAGMENTDIRECTMINIROOM = 29;

  private static final int LAYOUT_FRAGMENTEDITPOLL = 30;

  private static final int LAYOUT_FRAGMENTFLAGLIST = 31;

  private static final int LAYOUT_FRAGMENTGROUPMINIROOM = 32;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONSETTINGSLAYOUT = 33;

  private static final int LAYOUT_FRAGMENTONLINESTATUSLIST = 34;

  private static final int LAYOUT_FRAGMENTROLEDETAIL = 35;

  private static final int LAYOUT_FRAGMENTSAMPLELIST = 36;

  private static final int LAYOUT_FRAGMENTSCREENINGROOMVIDEOPLAYER = 37;

  private static final int LAYOUT_FRAGMENTVOICERECORD = 38;

  private static final int LAYOUT_FRAGMENTWRAPLIST = 39;

  private static final int LAYOUT_GENDERCELLCONTENT = 40;

  private static final int LAYOUT_HOLDERUSERCENTER = 41;

  private static final int LAYOUT_IMAGECELLCONTENT = 42;

  private static final int LAYOUT_IMAGEPROVIDERCELLCONTENT = 43;

  private static final int LAYOUT_INVITEMEMBERVIEW = 44;

  private static final int LAYOUT_ITEMCHATPERMISSION = 45;

  private static final int LAYOUT_LAYOUTCAPABILITYPREVIEW = 46;

  private static final int LAYOUT_LAYOUTCHATROOMINVITE = 47;

  private static final int LAYOUT_LAYOUTFAKENFTENTITY = 48;

  private static final int LAYOUT_LAYOUTNSFW = 49;

  /**
   * Highest id that getDataBinder routes to internalGetViewDataBinding0, since (50 - 1) / 50 = 0
   * in integer division.
   */
  private static final int LAYOUT_LAYOUTROLEVOICEITEM = 50;

  /**
   * First id of the second block: (51 - 1) / 50 = 1, so its case sits in
   * internalGetViewDataBinding1. If the case were left in helper 0, getDataBinder would call
   * helper 1, find no case, and return null for this layout.
   */
  private static final int LAYOUT_LAYOUTVOICE = 51;

  private static final int LAYOUT_LIVEONLINEMEMBER = 52;

  private static final int LAYOUT_LIVEONLINEMEMBERNEW = 53;

  private static final int LAYOUT_LIVETALKINGMEMBER = 54;

  private static final int LAYOUT_LIVEUSERFRAMEVIEW = 55;

  private static final int LAYOUT_LIVEUSERFREETALK = 56;

  private static final int LAYOUT_LIVEUSERICONVIEW = 57;

  private static final int LAYOUT_LOADSTATEVIEW = 58;

  private static final int LAYOUT_LOCKEDSTATUSIMAGEHOLDERLAYOUT = 59;

  private static final int LAYOUT_MEDIACELLCONTENT = 60;

  private static final int LAYOUT_MEDIAGRID = 61;

  private static final int LAYOUT_MEDIATABVIEW = 62;

  private static final int LAYOUT_MEDIATILEVIEW = 63;

  private static final int LAYOUT_MEDIAVIEW = 64;

  private static final int LAYOUT_MEETMATCHCARD = 65;

  private static final int LAYOUT_MEMBERPICKERHEADER = 66;

  private static final int LAYOUT_MENUITEMCELL = 67;

  private static final int LAYOUT_MESSAGEBUBBLEPOLLSTART = 68;

  private static final int LAYOUT_MESSAGEBUBBLEPREDICTIONSTART = 69;

  private static final int LAYOUT_MESSAGEBUBBLEREPLYCONTENT = 70;

  private static final int LAYOUT_MESSAGEBUBBLESHAREOBJECT = 71;

  private static final int LAYOUT_MESSAGEBUBBLETEXTCONTENT = 72;

  private static final int LAYOUT_MESSAGEBUBBLETEXTSTART = 73;

  private static final int LAYOUT_MESSAGEFORWARD = 74;

  private static final int LAYOUT_MESSAGEMEETMATCHRATE = 75;

  private static final int LAYOUT_MESSAGETEMPLATE = 76;

  private static final int LAYOUT_OPTIONADD = 77;

  private static final int LAYOUT_OPTIONCELL = 78;

  private static final int LAYOUT_OPTIONTITLECELL = 79;

  private static final int LAYOUT_PANELACTIVITYINPUT = 80;

  private static final int LAYOUT_PANELMOREINPUT = 81;

  private static final int LAYOUT_PANELVOICEINPUT = 82;

  private static final int LAYOUT_PANELVOICEPREVIEW = 83;

  private static final int LAYOUT_PLAYLISTITEM = 84;

  private static final int LAYOUT_PLAYERWAITINGLISTVIEW = 85;

  private static final int LAYOUT_POLLICON = 86;

  private static final int LAYOUT_POLLICONNOTMESSAGE = 87;

  private static final int LAYOUT_POLLOPTIONCELL = 88;

  private static final int LAYOUT_POLLPANEL = 89;

  private static final int LAYOUT_REACTIONDETAILUSER = 90;

  private static final int LAYOUT_RICHTEXTCELL = 91;

  private static final int LAYOUT_ROLEDETAILPAGE = 92;

  private static final int LAYOUT_SEARCHINPUT = 93;

  private static final int LAYOUT_SELECTUSERICONVIEW = 94;

  private static final int LAYOUT_SELECTABLEUSERVIEW = 95;

  private static final int LAYOUT_STAGEEMPTYLAYOUT = 96;

  private static final int LAYOUT_SUBSCRIBECIRCLEPREVIEWLAYOUT = 97;

  private static final int LAYOUT_SUBSCRIBEUSERPREVIEWLAYOUT = 98;

  private static final int LAYOUT_TABTITLENOTNULLCELL = 99;

  /**
   * Last id in the second block: (100 - 1) / 50 = 1. The minus one in getDataBinder keeps exact
   * multiples of fifty in the lower block instead of pushing them into the next one.
   */
  private static final int LAYOUT_TABLECELL = 100;

  /**
   * First id routed to internalGetViewDataBinding2, because (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_TABLECELLCHECKMARK = 101;

  private static final int LAYOUT_TABLECELLDOUBLELINECHECKMARK = 102;

  private static final int LAYOUT_TABLEDOUBLELINECELL = 103;

  private static final int LAYOUT_TABLESECTIONHEADER = 104;

  private static final int LAYOUT_TABLESTATUSHOLDERLAYOUT = 105;

  private static final int LAYOUT_TABLESWITCHCELL = 106;

  private static final int LAYOUT_TEXTCELL = 107;

  private static final int LAYOUT_TEXTSIZECOUNTER = 108;

  private static final int LAYOUT_USERICONMOODVIEW = 109;

  private static final int LAYOUT_USERICONOVERLAY = 110;

  private static final int LAYOUT_USERICONVIEW = 111;

  private static final int LAYOUT_USERMOODSTICKERVIEW = 112;

  private static final int LAYOUT_USERPICKERVIEW = 113;

  private static final int LAYOUT_USERPREVIEW = 114;

  private static final int LAYOUT_USERSMALLICON = 115;

  private static final int LAYOUT_USERTITLEVIEW = 116;

  private static final int LAYOUT_VIEWHOLDERATMENTIONALL = 117;

  private static final int LAYOUT_VIEWTEXTLIMIT = 118;

  private static final int LAYOUT_VOICECELL = 119;

  private static final int LAYOUT_VOICECHATALLPLAYERS = 120;

  /**
   * Highest local id and also the number of layouts this mapper binds. (121 - 1) / 50 = 2 stays
   * inside the handled blocks. An id of 151 or more would compute block 3, which getDataBinder's
   * switch has no case for, so such a layout would silently get null.
   */
  private static final int LAYOUT_VOTERCELL = 121;

  /**
   * Capacity 121 equals the number of put calls in the static block below, so the arrays do not
   * need to grow while it runs. Keys are resource ids, which are large and far apart, so a plain
   * array indexed by them would be impractical. SparseIntArray keeps its keys sorted and finds
   * them by binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(121);

  static {
    // Runs once when the class is initialized, before any method of this class can be called. Each
    // put keys a layout's resource id to its local constant. A layout left out of this block makes
    // getDataBinder return null for it even if a matching case exists in a helper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_cell_content, LAYOUT_BACKGROUNDCELLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.blog_detail_in_video, LAYOUT_BLOGDETAILINVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_option_item, LAYOUT_BOTTOMSHEETOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_link_item, LAYOUT_CELLLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_poll_item, LAYOUT_CELLPOLLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_purchase_balance, LAYOUT_CELLPURCHASEBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_purchase_product, LAYOUT_CELLPURCHASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_role_selection, LAYOUT_CELLROLESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_settings_app_icon, LAYOUT_CELLSETTINGSAPPICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_role_item, LAYOUT_CHATROLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_search_item, LAYOUT_CHATSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_activity_info_dialog, LAYOUT_CHATROOMACTIVITYINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_head, LAYOUT_CHATROOMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chatroom_private_head, LAYOUT_CHATROOMPRIVATEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_reaction_detail_user, LAYOUT_COMMONREACTIONDETAILUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_states, LAYOUT_CONTENTSTATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.customize_online_status_image_layout, LAYOUT_CUSTOMIZEONLINESTATUSIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_link, LAYOUT_DIALOGADDLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_youtube, LAYOUT_DIALOGADDYOUTUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recording, LAYOUT_DIALOGRECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dice_image_holder_layout, LAYOUT_DICEIMAGEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.each_role, LAYOUT_EACHROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_poll_option_cell, LAYOUT_EDITPOLLOPTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.editing_poll_panel, LAYOUT_EDITINGPOLLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_state_view, LAYOUT_EMPTYSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_option, LAYOUT_FRAGMENTBOTTOMOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_namecard, LAYOUT_FRAGMENTCHATNAMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customize_role, LAYOUT_FRAGMENTCUSTOMIZEROLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_direct_mini_room, LAYOUT_FRAGMENTDIRECTMINIROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_poll, LAYOUT_FRAGMENTEDITPOLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_flag_list, LAYOUT_FRAGMENTFLAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group_mini_room, LAYOUT_FRAGMENTGROUPMINIROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_settings_layout, LAYOUT_FRAGMENTNOTIFICATIONSETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_status_list, LAYOUT_FRAGMENTONLINESTATUSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_role_detail, LAYOUT_FRAGMENTROLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sample_list, LAYOUT_FRAGMENTSAMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_screening_room_video_player, LAYOUT_FRAGMENTSCREENINGROOMVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_record, LAYOUT_FRAGMENTVOICERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wrap_list, LAYOUT_FRAGMENTWRAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gender_cell_content, LAYOUT_GENDERCELLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.holder_user_center, LAYOUT_HOLDERUSERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_cell_content, LAYOUT_IMAGECELLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_provider_cell_content, LAYOUT_IMAGEPROVIDERCELLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.invite_member_view, LAYOUT_INVITEMEMBERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_permission, LAYOUT_ITEMCHATPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_capability_preview, LAYOUT_LAYOUTCAPABILITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chatroom_invite, LAYOUT_LAYOUTCHATROOMINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fake_nft_entity, LAYOUT_LAYOUTFAKENFTENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_nsfw, LAYOUT_LAYOUTNSFW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_role_voice_item, LAYOUT_LAYOUTROLEVOICEITEM);
    // First entry whose value lands in the second block of fifty, which is why its case opens
    // internalGetViewDataBinding1 rather than closing internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice, LAYOUT_LAYOUTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_online_member, LAYOUT_LIVEONLINEMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_online_member_new, LAYOUT_LIVEONLINEMEMBERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_talking_member, LAYOUT_LIVETALKINGMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_user_frame_view, LAYOUT_LIVEUSERFRAMEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_user_free_talk, LAYOUT_LIVEUSERFREETALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.live_user_icon_view, LAYOUT_LIVEUSERICONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_state_view, LAYOUT_LOADSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.locked_status_image_holder_layout, LAYOUT_LOCKEDSTATUSIMAGEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_cell_content, LAYOUT_MEDIACELLCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_grid, LAYOUT_MEDIAGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_tab_view, LAYOUT_MEDIATABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_tile_view, LAYOUT_MEDIATILEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_view, LAYOUT_MEDIAVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.meet_match_card, LAYOUT_MEETMATCHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.member_picker_header, LAYOUT_MEMBERPICKERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_item_cell, LAYOUT_MENUITEMCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bubble_poll_start, LAYOUT_MESSAGEBUBBLEPOLLSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bubble_prediction_start, LAYOUT_MESSAGEBUBBLEPREDICTIONSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bubble_reply_content, LAYOUT_MESSAGEBUBBLEREPLYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bubble_share_object, LAYOUT_MESSAGEBUBBLESHAREOBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bubble_text_content, LAYOUT_MESSAGEBUBBLETEXTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_bubble_text_start, LAYOUT_MESSAGEBUBBLETEXTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_forward, LAYOUT_MESSAGEFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_meet_match_rate, LAYOUT_MESSAGEMEETMATCHRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_template, LAYOUT_MESSAGETEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_add, LAYOUT_OPTIONADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_cell, LAYOUT_OPTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.option_title_cell, LAYOUT_OPTIONTITLECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_activity_input, LAYOUT_PANELACTIVITYINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_more_input, LAYOUT_PANELMOREINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_voice_input, LAYOUT_PANELVOICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.panel_voice_preview, LAYOUT_PANELVOICEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_list_item, LAYOUT_PLAYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_waiting_list_view, LAYOUT_PLAYERWAITINGLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_icon, LAYOUT_POLLICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_icon_not_message, LAYOUT_POLLICONNOTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_option_cell, LAYOUT_POLLOPTIONCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.poll_panel, LAYOUT_POLLPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.reaction_detail_user, LAYOUT_REACTIONDETAILUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rich_text_cell, LAYOUT_RICHTEXTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.role_detail_page, LAYOUT_ROLEDETAILPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_input, LAYOUT_SEARCHINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_user_icon_view, LAYOUT_SELECTUSERICONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.selectable_user_view, LAYOUT_SELECTABLEUSERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stage_empty_layout, LAYOUT_STAGEEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_circle_preview_layout, LAYOUT_SUBSCRIBECIRCLEPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribe_user_preview_layout, LAYOUT_SUBSCRIBEUSERPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_title_not_null_cell, LAYOUT_TABTITLENOTNULLCELL);
    // Value 100 is the top of the second block, so table_cell is the last case of
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_cell, LAYOUT_TABLECELL);
    // Value 101 starts the third block, so table_cell_check_mark opens internalGetViewDataBinding2
    // even though its name sorts right after table_cell.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_cell_check_mark, LAYOUT_TABLECELLCHECKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_cell_double_line_check_mark, LAYOUT_TABLECELLDOUBLELINECHECKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_double_line_cell, LAYOUT_TABLEDOUBLELINECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_section_header, LAYOUT_TABLESECTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_status_holder_layout, LAYOUT_TABLESTATUSHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.table_switch_cell, LAYOUT_TABLESWITCHCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_cell, LAYOUT_TEXTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_size_counter, LAYOUT_TEXTSIZECOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_icon_mood_view, LAYOUT_USERICONMOODVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_icon_overlay, LAYOUT_USERICONOVERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_icon_view, LAYOUT_USERICONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_mood_sticker_view, LAYOUT_USERMOODSTICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_picker_view, LAYOUT_USERPICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_preview, LAYOUT_USERPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_small_icon, LAYOUT_USERSMALLICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_title_view, LAYOUT_USERTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holder_at_mention_all, LAYOUT_VIEWHOLDERATMENTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_text_limit, LAYOUT_VIEWTEXTLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_cell, LAYOUT_VOICECELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voice_chat_all_players, LAYOUT_VOICECHATALLPLAYERS);
    // Last of the 121 entries. A repeated resource-id key would replace the earlier value rather
    // than add a pair, so the earlier layout would stop resolving to its constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.voter_cell, LAYOUT_VOTERCELL);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case compares the tag with the single literal
   * its layout expects. It then either constructs the binding from the given component and view or
   * throws IllegalArgumentException naming the layout and the tag it received. The switch has no
   * default, so any other id drops out to the final return null.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases are the local constants, not resource ids, so the values tested here form the dense
    // range 1 to 50 that getDataBinder's block arithmetic selects.
    switch(internalId) {
      case  LAYOUT_BACKGROUNDCELLCONTENT: {
        // Calling equals on the literal means even a null tag would give false rather than a
        // NullPointerException, though getDataBinder has already rejected null. A String with
        // another suffix, such as "_1" in place of "_0", fails this test, and so does any
        // non-String object.
        if ("layout/background_cell_content_0".equals(tag)) {
          // Reached only on an exact tag match. The component and view go to the binding
          // constructor exactly as getDataBinder received them.
          return new BackgroundCellContentBindingImpl(component, view);
        }
        // String concatenation renders the tag through String.valueOf, so whatever its toString
        // returns appears after "Received:" in the message.
        throw new IllegalArgumentException("The tag for background_cell_content is invalid. Received: " + tag);
      }
      case  LAYOUT_BLOGDETAILINVIDEO: {
        if ("layout/blog_detail_in_video_0".equals(tag)) {
          return new BlogDetailInVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for blog_detail_in_video is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETOPTIONITEM: {
        if ("layout/bottom_sheet_option_item_0".equals(tag)) {
          return new BottomSheetOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLLINKITEM: {
        if ("layout/cell_link_item_0".equals(tag)) {
          return new CellLinkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_link_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPOLLITEM: {
        if ("layout/cell_poll_item_0".equals(tag)) {
          return new CellPollItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_poll_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPURCHASEBALANCE: {
        if ("layout/cell_purchase_balance_0".equals(tag)) {
          return new CellPurchaseBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_purchase_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLPURCHASEPRODUCT: {
        if ("layout/cell_purchase_product_0".equals(tag)) {
          return new CellPurchaseProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_purchase_product is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLROLESELECTION: {
        if ("layout/cell_role_selection_0".equals(tag)) {
          return new CellRoleSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_role_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLSETTINGSAPPICON: {
        if ("layout/cell_settings_app_icon_0".equals(tag)) {
          return new CellSettingsAppIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_settings_app_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATROLEITEM: {
        if ("layout/chat_role_item_0".equals(tag)) {
          return new ChatRoleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_role_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATSEARCHITEM: {
        if ("layout/chat_search_item_0".equals(tag)) {
          return new ChatSearchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chat_search_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATROOMACTIVITYINFODIALOG: {
        if ("layout/chatroom_activity_info_dialog_0".equals(tag)) {
          return new ChatroomActivityInfoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chatroom_activity_info_dialog is invalid. Received: " + tag);
      }
      // Trace: R.layout.chatroom_head maps to 13, (13 - 1) / 50 = 0, so getDataBinder calls this
      // helper and this case checks for "layout/chatroom_head_0".
      case  LAYOUT_CHATROOMHEAD: {
        if ("layout/chatroom_head_0".equals(tag)) {
          return new ChatroomHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chatroom_head is invalid. Received: " + tag);
      }
      case  LAYOUT_CHATROOMPRIVATEHEAD: {
        if ("layout/chatroom_private_head_0".equals(tag)) {
          return new ChatroomPrivateHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chatroom_private_head is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONREACTIONDETAILUSER: {
        if ("layout/common_reaction_detail_user_0".equals(tag)) {
          return new CommonReactionDetailUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_reaction_detail_user is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTSTATES: {
        if ("layout/content_states_0".equals(tag)) {
          return new ContentStatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_states is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMIZEONLINESTATUSIMAGELAYOUT: {
        if ("layout/customize_online_status_image_layout_0".equals(tag)) {
          return new CustomizeOnlineStatusImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customize_online_status_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDLINK: {
        if ("layout/dialog_add_link_0".equals(tag)) {
          return new DialogAddLinkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_link is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGADDYOUTUBE: {
        if ("layout/dialog_add_youtube_0".equals(tag)) {
          return new DialogAddYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_add_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECORDING: {
        if ("layout/dialog_recording_0".equals(tag)) {
          return new DialogRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recording is invalid. Received: " + tag);
      }
      case  LAYOUT_DICEIMAGEHOLDERLAYOUT: {
        if ("layout/dice_image_holder_layout_0".equals(tag)) {
          return new DiceImageHolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dice_image_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EACHROLE: {
        if ("layout/each_role_0".equals(tag)) {
          return new EachRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for each_role is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITPOLLOPTIONCELL: {
        if ("layout/edit_poll_option_cell_0".equals(tag)) {
          return new EditPollOptionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for edit_poll_option_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_EDITINGPOLLPANEL: {
        if ("layout/editing_poll_panel_0".equals(tag)) {
          return new EditingPollPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for editing_poll_panel is invalid. Received: " + tag);
      }
      // Trace: empty_state_view is 25, and (25 - 1) / 50 = 0, so it is handled in this helper. A
      // view inflated from another layout but tagged for this one would build this binding,
      // because only the tag is compared.
      case  LAYOUT_EMPTYSTATEVIEW: {
        if ("layout/empty_state_view_0".equals(tag)) {
          return new EmptyStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMOPTION: {
        if ("layout/fragment_bottom_option_0".equals(tag)) {
          return new FragmentBottomOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_option is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATNAMECARD: {
        if ("layout/fragment_chat_namecard_0".equals(tag)) {
          return new FragmentChatNamecardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_namecard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMIZEROLE: {
        if ("layout/fragment_customize_role_0".equals(tag)) {
          return new FragmentCustomizeRoleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customize_role is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIRECTMINIROOM: {
        if ("layout/fragment_direct_mini_room_0".equals(tag)) {
          return new FragmentDirectMiniRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_direct_mini_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPOLL: {
        if ("layout/fragment_edit_poll_0".equals(tag)) {
          return new FragmentEditPollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_poll is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFLAGLIST: {
        if ("layout/fragment_flag_list_0".equals(tag)) {
          return new FragmentFlagListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_flag_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPMINIROOM: {
        if ("layout/fragment_group_mini_room_0".equals(tag)) {
          return new FragmentGroupMiniRoomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_mini_room is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONSETTINGSLAYOUT: {
        if ("layout/fragment_notification_settings_layout_0".equals(tag)) {
          return new FragmentNotificationSettingsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_settings_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONLINESTATUSLIST: {
        if ("layout/fragment_online_status_list_0".equals(tag)) {
          return new FragmentOnlineStatusListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_status_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTROLEDETAIL: {
        if ("layout/fragment_role_detail_0".equals(tag)) {
          return new FragmentRoleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_role_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAMPLELIST: {
        if ("layout/fragment_sample_list_0".equals(tag)) {
          return new FragmentSampleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sample_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCREENINGROOMVIDEOPLAYER: {
        if ("layout/fragment_screening_room_video_player_0".equals(tag)) {
          return new FragmentScreeningRoomVideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_screening_room_video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICERECORD: {
        if ("layout/fragment_voice_record_0".equals(tag)) {
          return new FragmentVoiceRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_record is invalid. Received: " + tag);
      }
      // Trace: fragment_wrap_list is 39, so (39 - 1) / 50 = 0. The throw below fires if the root
      // view carries any tag other than "layout/fragment_wrap_list_0".
      case  LAYOUT_FRAGMENTWRAPLIST: {
        if ("layout/fragment_wrap_list_0".equals(tag)) {
          return new FragmentWrapListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wrap_list is invalid. Received: " + tag);
      }
      case  LAYOUT_GENDERCELLCONTENT: {
        if ("layout/gender_cell_content_0".equals(tag)) {
          return new GenderCellContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gender_cell_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOLDERUSERCENTER: {
        if ("layout/holder_user_center_0".equals(tag)) {
          return new HolderUserCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_user_center is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGECELLCONTENT: {
        if ("layout/image_cell_content_0".equals(tag)) {
          return new ImageCellContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_cell_content is invalid. Received: " + tag);
      }
      case  LAYOUT_IMAGEPROVIDERCELLCONTENT: {
        if ("layout/image_provider_cell_content_0".equals(tag)) {
          return new ImageProviderCellContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_provider_cell_content is invalid. Received: " + tag);
      }
      case  LAYOUT_INVITEMEMBERVIEW: {
        if ("layout/invite_member_view_0".equals(tag)) {
          return new InviteMemberViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for invite_member_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATPERMISSION: {
        if ("layout/item_chat_permission_0".equals(tag)) {
          return new ItemChatPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_permission is invalid. Received: " + tag);
      }
      // Trace: layout_capability_preview is 46 and (46 - 1) / 50 = 0, so this case is reached
      // through block 0.
      case  LAYOUT_LAYOUTCAPABILITYPREVIEW: {
        if ("layout/layout_capability_preview_0".equals(tag)) {
          return new LayoutCapabilityPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_capability_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHATROOMINVITE: {
        if ("layout/layout_chatroom_invite_0".equals(tag)) {
          return new LayoutChatroomInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chatroom_invite is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAKENFTENTITY: {
        if ("layout/layout_fake_nft_entity_0".equals(tag)) {
          return new LayoutFakeNftEntityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_fake_nft_entity is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNSFW: {
        if ("layout/layout_nsfw_0".equals(tag)) {
          return new LayoutNsfwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_nsfw is invalid. Received: " + tag);
      }
      // Local id 50, the last case in this helper, since (50 - 1) / 50 = 0.
      case  LAYOUT_LAYOUTROLEVOICEITEM: {
        if ("layout/layout_role_voice_item_0".equals(tag)) {
          return new LayoutRoleVoiceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_role_voice_item is invalid. Received: " + tag);
      }
    }
    // Reached only when an id with no case here is passed in, for example 51. getDataBinder never
    // routes such an id to this method as long as every case sits in the helper its block number
    // selects.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 100 in the same way as internalGetViewDataBinding0. The
   * layouts are split across three methods, and each one only handles the ids of its own block. An
   * id from another block falls through to null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Fifty cases, from LAYOUT_LAYOUTVOICE (51) through LAYOUT_TABLECELL (100).
    switch(internalId) {
      // Trace: R.layout.layout_voice maps to 51 in the lookup table, (51 - 1) / 50 = 1, so
      // getDataBinder calls this method and this first case matches.
      case  LAYOUT_LAYOUTVOICE: {
        if ("layout/layout_voice_0".equals(tag)) {
          return new LayoutVoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_voice is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEONLINEMEMBER: {
        if ("layout/live_online_member_0".equals(tag)) {
          return new LiveOnlineMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_online_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEONLINEMEMBERNEW: {
        if ("layout/live_online_member_new_0".equals(tag)) {
          return new LiveOnlineMemberNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_online_member_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVETALKINGMEMBER: {
        if ("layout/live_talking_member_0".equals(tag)) {
          return new LiveTalkingMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_talking_member is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEUSERFRAMEVIEW: {
        if ("layout/live_user_frame_view_0".equals(tag)) {
          return new LiveUserFrameViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_user_frame_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEUSERFREETALK: {
        if ("layout/live_user_free_talk_0".equals(tag)) {
          return new LiveUserFreeTalkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_user_free_talk is invalid. Received: " + tag);
      }
      case  LAYOUT_LIVEUSERICONVIEW: {
        if ("layout/live_user_icon_view_0".equals(tag)) {
          return new LiveUserIconViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_user_icon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADSTATEVIEW: {
        if ("layout/load_state_view_0".equals(tag)) {
          return new LoadStateViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for load_state_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LOCKEDSTATUSIMAGEHOLDERLAYOUT: {
        if ("layout/locked_status_image_holder_layout_0".equals(tag)) {
          return new LockedStatusImageHolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for locked_status_image_holder_layout is invalid. Received: " + tag);
      }
      // Trace: media_cell_content is 60, and (60 - 1) / 50 = 1 in integer division, so it is
      // handled here.
      case  LAYOUT_MEDIACELLCONTENT: {
        if ("layout/media_cell_content_0".equals(tag)) {
          return new MediaCellContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_cell_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAGRID: {
        if ("layout/media_grid_0".equals(tag)) {
          return new MediaGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIATABVIEW: {
        if ("layout/media_tab_view_0".equals(tag)) {
          return new MediaTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_tab_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIATILEVIEW: {
        if ("layout/media_tile_view_0".equals(tag)) {
          return new MediaTileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_tile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAVIEW: {
        if ("layout/media_view_0".equals(tag)) {
          return new MediaViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEETMATCHCARD: {
        if ("layout/meet_match_card_0".equals(tag)) {
          return new MeetMatchCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for meet_match_card is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERPICKERHEADER: {
        if ("layout/member_picker_header_0".equals(tag)) {
          return new MemberPickerHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for member_picker_header is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUITEMCELL: {
        if ("layout/menu_item_cell_0".equals(tag)) {
          return new MenuItemCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEBUBBLEPOLLSTART: {
        if ("layout/message_bubble_poll_start_0".equals(tag)) {
          return new MessageBubblePollStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_poll_start is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEBUBBLEPREDICTIONSTART: {
        if ("layout/message_bubble_prediction_start_0".equals(tag)) {
          return new MessageBubblePredictionStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_prediction_start is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEBUBBLEREPLYCONTENT: {
        if ("layout/message_bubble_reply_content_0".equals(tag)) {
          return new MessageBubbleReplyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_reply_content is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEBUBBLESHAREOBJECT: {
        if ("layout/message_bubble_share_object_0".equals(tag)) {
          return new MessageBubbleShareObjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_share_object is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEBUBBLETEXTCONTENT: {
        if ("layout/message_bubble_text_content_0".equals(tag)) {
          return new MessageBubbleTextContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_text_content is invalid. Received: " + tag);
      }
      // Trace: message_bubble_text_start is 73, and (73 - 1) / 50 = 1. A view whose tag is
      // "layout/message_bubble_text_content_0" but whose layout id is message_bubble_text_start
      // reaches this case and throws, because each case accepts only its own tag.
      case  LAYOUT_MESSAGEBUBBLETEXTSTART: {
        if ("layout/message_bubble_text_start_0".equals(tag)) {
          return new MessageBubbleTextStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_bubble_text_start is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEFORWARD: {
        if ("layout/message_forward_0".equals(tag)) {
          return new MessageForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGEMEETMATCHRATE: {
        if ("layout/message_meet_match_rate_0".equals(tag)) {
          return new MessageMeetMatchRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_meet_match_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGETEMPLATE: {
        if ("layout/message_template_0".equals(tag)) {
          return new MessageTemplateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_template is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONADD: {
        if ("layout/option_add_0".equals(tag)) {
          return new OptionAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_add is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONCELL: {
        if ("layout/option_cell_0".equals(tag)) {
          return new OptionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_OPTIONTITLECELL: {
        if ("layout/option_title_cell_0".equals(tag)) {
          return new OptionTitleCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for option_title_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELACTIVITYINPUT: {
        if ("layout/panel_activity_input_0".equals(tag)) {
          return new PanelActivityInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_activity_input is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELMOREINPUT: {
        if ("layout/panel_more_input_0".equals(tag)) {
          return new PanelMoreInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_more_input is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELVOICEINPUT: {
        if ("layout/panel_voice_input_0".equals(tag)) {
          return new PanelVoiceInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_voice_input is invalid. Received: " + tag);
      }
      case  LAYOUT_PANELVOICEPREVIEW: {
        if ("layout/panel_voice_preview_0".equals(tag)) {
          return new PanelVoicePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for panel_voice_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYLISTITEM: {
        if ("layout/play_list_item_0".equals(tag)) {
          return new PlayListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for play_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYERWAITINGLISTVIEW: {
        if ("layout/player_waiting_list_view_0".equals(tag)) {
          return new PlayerWaitingListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for player_waiting_list_view is invalid. Received: " + tag);
      }
      // poll_icon (86) and poll_icon_not_message (87) are separate cases with separate tags. A
      // view tagged "layout/poll_icon_not_message_0" that is passed here with poll_icon's layout
      // id throws rather than building the other binding.
      case  LAYOUT_POLLICON: {
        if ("layout/poll_icon_0".equals(tag)) {
          return new PollIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_icon is invalid. Received: " + tag);
      }
      // Trace: 87 gives (87 - 1) / 50 = 1, so this case lives in the same helper as poll_icon.
      case  LAYOUT_POLLICONNOTMESSAGE: {
        if ("layout/poll_icon_not_message_0".equals(tag)) {
          return new PollIconNotMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_icon_not_message is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLOPTIONCELL: {
        if ("layout/poll_option_cell_0".equals(tag)) {
          return new PollOptionCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_option_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_POLLPANEL: {
        if ("layout/poll_panel_0".equals(tag)) {
          return new PollPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for poll_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_REACTIONDETAILUSER: {
        if ("layout/reaction_detail_user_0".equals(tag)) {
          return new ReactionDetailUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reaction_detail_user is invalid. Received: " + tag);
      }
      case  LAYOUT_RICHTEXTCELL: {
        if ("layout/rich_text_cell_0".equals(tag)) {
          return new RichTextCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rich_text_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ROLEDETAILPAGE: {
        if ("layout/role_detail_page_0".equals(tag)) {
          return new RoleDetailPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for role_detail_page is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHINPUT: {
        if ("layout/search_input_0".equals(tag)) {
          return new SearchInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_input is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTUSERICONVIEW: {
        if ("layout/select_user_icon_view_0".equals(tag)) {
          return new SelectUserIconViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_user_icon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTABLEUSERVIEW: {
        if ("layout/selectable_user_view_0".equals(tag)) {
          return new SelectableUserViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selectable_user_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STAGEEMPTYLAYOUT: {
        if ("layout/stage_empty_layout_0".equals(tag)) {
          return new StageEmptyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stage_empty_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBECIRCLEPREVIEWLAYOUT: {
        if ("layout/subscribe_circle_preview_layout_0".equals(tag)) {
          return new SubscribeCirclePreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_circle_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SUBSCRIBEUSERPREVIEWLAYOUT: {
        if ("layout/subscribe_user_preview_layout_0".equals(tag)) {
          return new SubscribeUserPreviewLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for subscribe_user_preview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABTITLENOTNULLCELL: {
        if ("layout/tab_title_not_null_cell_0".equals(tag)) {
          return new TabTitleNotNullCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tab_title_not_null_cell is invalid. Received: " + tag);
      }
      // Local id 100, the last case here, because (100 - 1) / 50 = 1. The next layout
      // alphabetically, table_cell_check_mark, is 101 and is therefore in the third helper.
      case  LAYOUT_TABLECELL: {
        if ("layout/table_cell_0".equals(tag)) {
          return new TableCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 51 to 100. getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Builds the binding for local ids 101 to 121. It has 21 cases because the layout count stops
   * short of a full third block. Its structure and failure behaviour match the other two helpers.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Trace: table_cell_check_mark is 101, and (101 - 1) / 50 = 2, so getDataBinder reaches this
      // case through block 2.
      case  LAYOUT_TABLECELLCHECKMARK: {
        if ("layout/table_cell_check_mark_0".equals(tag)) {
          return new TableCellCheckMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_cell_check_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLECELLDOUBLELINECHECKMARK: {
        if ("layout/table_cell_double_line_check_mark_0".equals(tag)) {
          return new TableCellDoubleLineCheckMarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_cell_double_line_check_mark is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLEDOUBLELINECELL: {
        if ("layout/table_double_line_cell_0".equals(tag)) {
          return new TableDoubleLineCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_double_line_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESECTIONHEADER: {
        if ("layout/table_section_header_0".equals(tag)) {
          return new TableSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESTATUSHOLDERLAYOUT: {
        if ("layout/table_status_holder_layout_0".equals(tag)) {
          return new TableStatusHolderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_status_holder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TABLESWITCHCELL: {
        if ("layout/table_switch_cell_0".equals(tag)) {
          return new TableSwitchCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for table_switch_cell is invalid. Received: " + tag);
      }
      // Trace: text_cell is 107, and (107 - 1) / 50 = 2, so it is handled here.
      case  LAYOUT_TEXTCELL: {
        if ("layout/text_cell_0".equals(tag)) {
          return new TextCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTSIZECOUNTER: {
        if ("layout/text_size_counter_0".equals(tag)) {
          return new TextSizeCounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for text_size_counter is invalid. Received: " + tag);
      }
      case  LAYOUT_USERICONMOODVIEW: {
        if ("layout/user_icon_mood_view_0".equals(tag)) {
          return new UserIconMoodViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_icon_mood_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERICONOVERLAY: {
        if ("layout/user_icon_overlay_0".equals(tag)) {
          return new UserIconOverlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_icon_overlay is invalid. Received: " + tag);
      }
      // Trace: user_icon_view is 111, giving (111 - 1) / 50 = 2. user_icon_overlay (110) and
      // user_icon_mood_view (109) sit beside it with their own tags, so a view must carry the tag
      // of the exact layout id it is passed with.
      case  LAYOUT_USERICONVIEW: {
        if ("layout/user_icon_view_0".equals(tag)) {
          return new UserIconViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_icon_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERMOODSTICKERVIEW: {
        if ("layout/user_mood_sticker_view_0".equals(tag)) {
          return new UserMoodStickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_mood_sticker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPICKERVIEW: {
        if ("layout/user_picker_view_0".equals(tag)) {
          return new UserPickerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_picker_view is invalid. Received: " + tag);
      }
      case  LAYOUT_USERPREVIEW: {
        if ("layout/user_preview_0".equals(tag)) {
          return new UserPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_USERSMALLICON: {
        if ("layout/user_small_icon_0".equals(tag)) {
          return new UserSmallIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_small_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_USERTITLEVIEW: {
        if ("layout/user_title_view_0".equals(tag)) {
          return new UserTitleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_title_view is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHOLDERATMENTIONALL: {
        if ("layout/view_holder_at_mention_all_0".equals(tag)) {
          return new ViewHolderAtMentionAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_holder_at_mention_all is invalid. Received: " + tag);
      }
      // Trace: view_text_limit is 118, and (118 - 1) / 50 = 2.
      case  LAYOUT_VIEWTEXTLIMIT: {
        if ("layout/view_text_limit_0".equals(tag)) {
          return new ViewTextLimitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_text_limit is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICECELL: {
        if ("layout/voice_cell_0".equals(tag)) {
          return new VoiceCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICECHATALLPLAYERS: {
        if ("layout/voice_chat_all_players_0".equals(tag)) {
          return new VoiceChatAllPlayersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voice_chat_all_players is invalid. Received: " + tag);
      }
      // Local id 121, the highest constant: (121 - 1) / 50 = 2. A layout appended after voter_cell
      // would be 122 and still belong here, up to id 150.
      case  LAYOUT_VOTERCELL: {
        if ("layout/voter_cell_0".equals(tag)) {
          return new VoterCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voter_cell is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in 101 to 121.
    return null;
  }

  /**
   * Returns the binding for a single root view inflated from layoutId. The resource id is first
   * turned into a local id. Zero means the table has no such layout, and null is returned without
   * touching the view. For a known layout, a missing tag throws RuntimeException, a mismatched tag
   * makes the helper throw IllegalArgumentException, and a matching tag yields a new binding
   * object on each call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for any id not put in the static block, including 0 itself and
    // any unregistered resource id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local id goes on to read the tag. Unknown ids skip straight to the final
    // null, so their views need no tag at all.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the helper, so the helper compares the same object that
      // passed the null check here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected with a plain RuntimeException before
      // dispatch. Without this check the helper would throw IllegalArgumentException with
      // "Received: null" instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the local ids by fifty: 1–50 give 0, 51–100 give 1, and 101–121
      // give 2. Subtracting one first keeps 50 and 100 in the lower block. For example,
      // message_forward is 74, (74 - 1) / 50 = 1, so helper 1 handles it.
      switch ((localizedLayoutId-1)/50) {
        case 0: {
          // Block 0 covers local ids 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Block 1 covers local ids 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers local ids 101 to 121. No other block number can come out of the
          // division for ids up to 121, so the switch needs no default.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, or when a helper returns null because an id was not in its
    // switch.
    return null;
  }

  /**
   * Reverse lookup from a view tag to this module's layout resource id. Returns 0 for a null tag
   * and for any tag not in InnerLayoutIdLookup. First use of that nested class triggers its static
   * initializer, which builds the map.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once rather than reaching the map lookup. This keeps 0 as the single
    // answer for a tag that cannot be resolved.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive: "layout/poll_panel_0" finds R.layout.poll_panel, while
    // "layout/Poll_panel_0" or "layout/poll_panel_1" finds nothing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null before returning avoids the NullPointerException that auto-unboxing a
    // missing Integer would throw. For example, "layout/voter_cell_0" gives R.layout.voter_cell,
    // and an unlisted tag gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views. It runs the same lookup and first-view tag
   * check as the single-view method, but every path ends in null or an exception. It returns null
   * for a null or empty array, for an unknown layout id, and after a tag that passes the null
   * check. It throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here before any indexing means views[0] is never read on an empty array, which
    // would otherwise throw ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view overload, so unknown ids give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      // For a known layout, a first view with no tag throws RuntimeException just as in the
      // single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw.
    return null;
  }

  /**
   * Turns a binding variable id into its name by reading InnerBrLookup. Ids 0 to 105 each have a
   * name. SparseArray.get returns null for any other key, so for example 94 gives "title" and 106
   * or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static initializer. Later calls only read
    // the filled array.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds a new list on every call, holding one newly constructed instance of each of five other
   * DataBinderMapper classes, in the order they are added below. Nothing is cached, so two calls
   * return different lists and different mapper objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five adds that follow, so the list does not need to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // The base-adapters mapper comes from the androidx data binding library itself. The other four
    // are named by their package paths.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.zenlevo.hermes.DataBinderMapperImpl());
    result.add(new com.zenlevo.hermesglide.DataBinderMapperImpl());
    result.add(new com.zenlevo.hermesphotoview.DataBinderMapperImpl());
    // Fifth and last add. The returned list is an ordinary ArrayList, so a caller can modify it
    // without affecting later calls.
    result.add(new com.zenlevo.mercurystyle.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of binding variables keyed by their integer ids. Id 0 is the "_all" entry. Ids
   * 1 to 105 follow the names in character-code order, so uppercase letters sort before lowercase
   * ones. Being a separate nested class, its array is filled only when convertBrIdToString or
   * other code first reads sKeys, not when the outer class loads.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 106 equals the number of puts below, covering ids 0 through 105.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(106);

    static {
      // Id 0 maps to "_all" rather than to a variable name, and it sorts ahead of the alphabetical
      // run that starts at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityType");
      sKeys.put(2, "agoraStatus");
      sKeys.put(3, "backgroundInfo");
      sKeys.put(4, "balance");
      sKeys.put(5, "blog");
      sKeys.put(6, "canEdit");
      sKeys.put(7, "canSelect");
      sKeys.put(8, "cell");
      sKeys.put(9, "character");
      sKeys.put(10, "chat");
      sKeys.put(11, "chatChannel");
      sKeys.put(12, "chatIcon");
      sKeys.put(13, "circle");
      sKeys.put(14, "connectionStatus");
      sKeys.put(15, "contentDisabled");
      sKeys.put(16, "count");
      sKeys.put(17, "defaultTitle");
      sKeys.put(18, "deletable");
      sKeys.put(19, "draftCount");
      sKeys.put(20, "editMode");
      sKeys.put(21, "flagViewModel");
      sKeys.put(22, "gender");
      sKeys.put(23, "hide");
      sKeys.put(24, "hideOverlay");
      sKeys.put(25, "highlight");
      sKeys.put(26, "icon");
      sKeys.put(27, "iconRes");
      sKeys.put(28, "imageProvider");
      sKeys.put(29, "info1");
      sKeys.put(30, "info2");
      sKeys.put(31, "info3");
      sKeys.put(32, "info4");
      sKeys.put(33, "invited");
      sKeys.put(34, "isDisabled");
      sKeys.put(35, "isEnabled");
      sKeys.put(36, "isEnd");
      sKeys.put(37, "isLiving");
      sKeys.put(38, "isLoading");
      sKeys.put(39, "isMessage");
      sKeys.put(40, "isMuted");
      sKeys.put(41, "isOpen");
      sKeys.put(42, "isSelf");
      sKeys.put(43, "isSpeaking");
      sKeys.put(44, "liveAlpha");
      sKeys.put(45, "logInUserId");
      sKeys.put(46, "mUser");
      // "mUser" at 46 comes before "matchRate" at 47 because 'U' has a lower character code than
      // 'a'. Inserting a new name means finding its place by character code, not by a
      // case-insensitive reading.
      sKeys.put(47, "matchRate");
      sKeys.put(48, "maxLength");
      sKeys.put(49, "media");
      sKeys.put(50, "memberLevel");
      sKeys.put(51, "members");
      sKeys.put(52, "messageHasReaction");
      sKeys.put(53, "muteByAdmin");
      sKeys.put(54, "muteByPresenter");
      sKeys.put(55, "muted");
      sKeys.put(56, "mutedByHost");
      sKeys.put(57, "mutedBySelf");
      sKeys.put(58, "overlayImage");
      sKeys.put(59, "overlayText");
      sKeys.put(60, "poll");
      sKeys.put(61, "pollViewModel");
      sKeys.put(62, "price");
      sKeys.put(63, "product");
      sKeys.put(64, "qiVotedCount");
      sKeys.put(65, "reactor");
      sKeys.put(66, "role");
      sKeys.put(67, "roleName");
      // "roleName" (67) and "rolename" (68) are distinct entries with distinct ids, and 'N' sorts
      // before 'n'. A lookup for 67 returns the capitalised form and 68 the lowercase one.
      sKeys.put(68, "rolename");
      sKeys.put(69, "secondTitle");
      sKeys.put(70, "selected");
      sKeys.put(71, "selectedViewModel");
      sKeys.put(72, "selectionViewModel");
      sKeys.put(73, "senderId");
      sKeys.put(74, "senderLevel");
      sKeys.put(75, "sheetItem");
      sKeys.put(76, "shouldShowFollow");
      sKeys.put(77, "showAI");
      sKeys.put(78, "showChangeVoteButton");
      sKeys.put(79, "showEdit");
      sKeys.put(80, "showInvite");
      sKeys.put(81, "showMood");
      sKeys.put(82, "showMore");
      sKeys.put(83, "showMute");
      sKeys.put(84, "showReadMoreButton");
      sKeys.put(85, "showRedDot");
      sKeys.put(86, "showResult");
      sKeys.put(87, "showResultClick");
      sKeys.put(88, "showUserName");
      sKeys.put(89, "showViewResultButton");
      sKeys.put(90, "showVotedUsers");
      sKeys.put(91, "showsOnline");
      sKeys.put(92, "speaking");
      sKeys.put(93, "themecolor");
      sKeys.put(94, "title");
      sKeys.put(95, "type");
      sKeys.put(96, "typingText");
      sKeys.put(97, "typingViewModel");
      sKeys.put(98, "user");
      sKeys.put(99, "userLevel");
      sKeys.put(100, "userSnippet");
      sKeys.put(101, "videoVM");
      sKeys.put(102, "viewModel");
      sKeys.put(103, "viewOriginalContent");
      sKeys.put(104, "voiceState");
      // Highest id, 105. Any larger id passed to convertBrIdToString returns null.
      sKeys.put(105, "voter");
    }

    /**
     * Private constructor: the class holds only static data, so code outside it cannot create
     * instances.
     */
    private InnerBrLookup() {}
  }

  /**
   * Maps each "layout/<name>_0" tag string to its R.layout id for getLayoutId, so it is the
   * inverse of the tag check in the helper switches. Its 121 keys are the same literals the
   * helpers compare against. As a nested class with its own static initializer, the map is built
   * on the first read of sKeys rather than when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings and values are boxed resource ids. The initial capacity of 121
     * equals the number of puts below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(121);

    static {
      // Each layout id is put under its "_0" tag, in the same alphabetical order as the constants.
      sKeys.put("layout/background_cell_content_0", R.layout.background_cell_content);
      // Tags here must match the helpers' literals character for character. A tag listed here but
      // spelled differently in a switch case would give getLayoutId a valid id while getDataBinder
      // throws for the same view.
      sKeys.put("layout/blog_detail_in_video_0", R.layout.blog_detail_in_video);
      sKeys.put("layout/bottom_sheet_option_item_0", R.layout.bottom_sheet_option_item);
      sKeys.put("layout/cell_link_item_0", R.layout.cell_link_item);
      sKeys.put("layout/cell_poll_item_0", R.layout.cell_poll_item);
      sKeys.put("layout/cell_purchase_balance_0", R.layout.cell_purchase_balance);
      sKeys.put("layout/cell_purchase_product_0", R.layout.cell_purchase_product);
      sKeys.put("layout/cell_role_selection_0", R.layout.cell_role_selection);
      sKeys.put("layout/cell_settings_app_icon_0", R.layout.cell_settings_app_icon);
      sKeys.put("layout/chat_role_item_0", R.layout.chat_role_item);
      sKeys.put("layout/chat_search_item_0", R.layout.chat_search_item);
      sKeys.put("layout/chatroom_activity_info_dialog_0", R.layout.chatroom_activity_info_dialog);
      sKeys.put("layout/chatroom_head_0", R.layout.chatroom_head);
      sKeys.put("layout/chatroom_private_head_0", R.layout.chatroom_private_head);
      sKeys.put("layout/common_reaction_detail_user_0", R.layout.common_reaction_detail_user);
      sKeys.put("layout/content_states_0", R.layout.content_states);
      sKeys.put("layout/customize_online_status_image_layout_0", R.layout.customize_online_status_image_layout);
      sKeys.put("layout/dialog_add_link_0", R.layout.dialog_add_link);
      sKeys.put("layout/dialog_add_youtube_0", R.layout.dialog_add_youtube);
      sKeys.put("layout/dialog_recording_0", R.layout.dialog_recording);
      sKeys.put("layout/dice_image_holder_layout_0", R.layout.dice_image_holder_layout);
      sKeys.put("layout/each_role_0", R.layout.each_role);
      sKeys.put("layout/edit_poll_option_cell_0", R.layout.edit_poll_option_cell);
      sKeys.put("layout/editing_poll_panel_0", R.layout.editing_poll_panel);
      sKeys.put("layout/empty_state_view_0", R.layout.empty_state_view);
      sKeys.put("layout/fragment_bottom_option_0", R.layout.fragment_bottom_option);
      sKeys.put("layout/fragment_chat_namecard_0", R.layout.fragment_chat_namecard);
      sKeys.put("layout/fragment_customize_role_0", R.layout.fragment_customize_role);
      sKeys.put("layout/fragment_direct_mini_room_0", R.layout.fragment_direct_mini_room);
      sKeys.put("layout/fragment_edit_poll_0", R.layout.fragment_edit_poll);
      sKeys.put("layout/fragment_flag_list_0", R.layout.fragment_flag_list);
      sKeys.put("layout/fragment_group_mini_room_0", R.layout.fragment_group_mini_room);
      sKeys.put("layout/fragment_notification_settings_layout_0", R.layout.fragment_notification_settings_layout);
      sKeys.put("layout/fragment_online_status_list_0", R.layout.fragment_online_status_list);
      sKeys.put("layout/fragment_role_detail_0", R.layout.fragment_role_detail);
      sKeys.put("layout/fragment_sample_list_0", R.layout.fragment_sample_list);
      sKeys.put("layout/fragment_screening_room_video_player_0", R.layout.fragment_screening_room_video_player);
      sKeys.put("layout/fragment_voice_record_0", R.layout.fragment_voice_record);
      sKeys.put("layout/fragment_wrap_list_0", R.layout.fragment_wrap_list);
      sKeys.put("layout/gender_cell_content_0", R.layout.gender_cell_content);
      sKeys.put("layout/holder_user_center_0", R.layout.holder_user_center);
      sKeys.put("layout/image_cell_content_0", R.layout.image_cell_content);
      sKeys.put("layout/image_provider_cell_content_0", R.layout.image_provider_cell_content);
      sKeys.put("layout/invite_member_view_0", R.layout.invite_member_view);
      sKeys.put("layout/item_chat_permission_0", R.layout.item_chat_permission);
      sKeys.put("layout/layout_capability_preview_0", R.layout.layout_capability_preview);
      sKeys.put("layout/layout_chatroom_invite_0", R.layout.layout_chatroom_invite);
      sKeys.put("layout/layout_fake_nft_entity_0", R.layout.layout_fake_nft_entity);
      sKeys.put("layout/layout_nsfw_0", R.layout.layout_nsfw);
      sKeys.put("layout/layout_role_voice_item_0", R.layout.layout_role_voice_item);
      // layout_voice is the first layout whose local id, 51, falls in the second dispatch block.
      // Its entry here carries no block number, because this map goes straight from tag to
      // resource id.
      sKeys.put("layout/layout_voice_0", R.layout.layout_voice);
      sKeys.put("layout/live_online_member_0", R.layout.live_online_member);
      sKeys.put("layout/live_online_member_new_0", R.layout.live_online_member_new);
      sKeys.put("layout/live_talking_member_0", R.layout.live_talking_member);
      sKeys.put("layout/live_user_frame_view_0", R.layout.live_user_frame_view);
      sKeys.put("layout/live_user_free_talk_0", R.layout.live_user_free_talk);
      sKeys.put("layout/live_user_icon_view_0", R.layout.live_user_icon_view);
      sKeys.put("layout/load_state_view_0", R.layout.load_state_view);
      sKeys.put("layout/locked_status_image_holder_layout_0", R.layout.locked_status_image_holder_layout);
      sKeys.put("layout/media_cell_content_0", R.layout.media_cell_content);
      sKeys.put("layout/media_grid_0", R.layout.media_grid);
      sKeys.put("layout/media_tab_view_0", R.layout.media_tab_view);
      sKeys.put("layout/media_tile_view_0", R.layout.media_tile_view);
      sKeys.put("layout/media_view_0", R.layout.media_view);
      sKeys.put("layout/meet_match_card_0", R.layout.meet_match_card);
      sKeys.put("layout/member_picker_header_0", R.layout.member_picker_header);
      sKeys.put("layout/menu_item_cell_0", R.layout.menu_item_cell);
      sKeys.put("layout/message_bubble_poll_start_0", R.layout.message_bubble_poll_start);
      sKeys.put("layout/message_bubble_prediction_start_0", R.layout.message_bubble_prediction_start);
      sKeys.put("layout/message_bubble_reply_content_0", R.layout.message_bubble_reply_content);
      sKeys.put("layout/message_bubble_share_object_0", R.layout.message_bubble_share_object);
      sKeys.put("layout/message_bubble_text_content_0", R.layout.message_bubble_text_content);
      sKeys.put("layout/message_bubble_text_start_0", R.layout.message_bubble_text_start);
      sKeys.put("layout/message_forward_0", R.layout.message_forward);
      sKeys.put("layout/message_meet_match_rate_0", R.layout.message_meet_match_rate);
      sKeys.put("layout/message_template_0", R.layout.message_template);
      sKeys.put("layout/option_add_0", R.layout.option_add);
      sKeys.put("layout/option_cell_0", R.layout.option_cell);
      sKeys.put("layout/option_title_cell_0", R.layout.option_title_cell);
      sKeys.put("layout/panel_activity_input_0", R.layout.panel_activity_input);
      sKeys.put("layout/panel_more_input_0", R.layout.panel_more_input);
      sKeys.put("layout/panel_voice_input_0", R.layout.panel_voice_input);
      sKeys.put("layout/panel_voice_preview_0", R.layout.panel_voice_preview);
      sKeys.put("layout/play_list_item_0", R.layout.play_list_item);
      sKeys.put("layout/player_waiting_list_view_0", R.layout.player_waiting_list_view);
      sKeys.put("layout/poll_icon_0", R.layout.poll_icon);
      sKeys.put("layout/poll_icon_not_message_0", R.layout.poll_icon_not_message);
      sKeys.put("layout/poll_option_cell_0", R.layout.poll_option_cell);
      sKeys.put("layout/poll_panel_0", R.layout.poll_panel);
      sKeys.put("layout/reaction_detail_user_0", R.layout.reaction_detail_user);
      sKeys.put("layout/rich_text_cell_0", R.layout.rich_text_cell);
      sKeys.put("layout/role_detail_page_0", R.layout.role_detail_page);
      sKeys.put("layout/search_input_0", R.layout.search_input);
      sKeys.put("layout/select_user_icon_view_0", R.layout.select_user_icon_view);
      sKeys.put("layout/selectable_user_view_0", R.layout.selectable_user_view);
      sKeys.put("layout/stage_empty_layout_0", R.layout.stage_empty_layout);
      sKeys.put("layout/subscribe_circle_preview_layout_0", R.layout.subscribe_circle_preview_layout);
      sKeys.put("layout/subscribe_user_preview_layout_0", R.layout.subscribe_user_preview_layout);
      sKeys.put("layout/tab_title_not_null_cell_0", R.layout.tab_title_not_null_cell);
      // table_cell has local id 100 and table_cell_check_mark has 101, so these two neighbouring
      // entries straddle the helper 1 and helper 2 boundary. That makes no difference to this map.
      sKeys.put("layout/table_cell_0", R.layout.table_cell);
      sKeys.put("layout/table_cell_check_mark_0", R.layout.table_cell_check_mark);
      sKeys.put("layout/table_cell_double_line_check_mark_0", R.layout.table_cell_double_line_check_mark);
      sKeys.put("layout/table_double_line_cell_0", R.layout.table_double_line_cell);
      sKeys.put("layout/table_section_header_0", R.layout.table_section_header);
      sKeys.put("layout/table_status_holder_layout_0", R.layout.table_status_holder_layout);
      sKeys.put("layout/table_switch_cell_0", R.layout.table_switch_cell);
      sKeys.put("layout/text_cell_0", R.layout.text_cell);
      sKeys.put("layout/text_size_counter_0", R.layout.text_size_counter);
      sKeys.put("layout/user_icon_mood_view_0", R.layout.user_icon_mood_view);
      sKeys.put("layout/user_icon_overlay_0", R.layout.user_icon_overlay);
      sKeys.put("layout/user_icon_view_0", R.layout.user_icon_view);
      sKeys.put("layout/user_mood_sticker_view_0", R.layout.user_mood_sticker_view);
      sKeys.put("layout/user_picker_view_0", R.layout.user_picker_view);
      sKeys.put("layout/user_preview_0", R.layout.user_preview);
      sKeys.put("layout/user_small_icon_0", R.layout.user_small_icon);
      sKeys.put("layout/user_title_view_0", R.layout.user_title_view);
      sKeys.put("layout/view_holder_at_mention_all_0", R.layout.view_holder_at_mention_all);
      sKeys.put("layout/view_text_limit_0", R.layout.view_text_limit);
      sKeys.put("layout/voice_cell_0", R.layout.voice_cell);
      sKeys.put("layout/voice_chat_all_players_0", R.layout.voice_chat_all_players);
      // Last of the 121 entries. Adding a put here without a matching LAYOUT_ constant, lookup
      // entry and switch case would make getLayoutId return an id for which getDataBinder returns
      // null.
      sKeys.put("layout/voter_cell_0", R.layout.voter_cell);
    }

    /**
     * Private constructor: only the static map is used, so code outside the class cannot create
     * instances.
     */
    private InnerLayoutIdLookup() {}
  }
}
