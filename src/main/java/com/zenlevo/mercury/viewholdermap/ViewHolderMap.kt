package com.zenlevo.mercury.viewholdermap

import com.zenlevo.annotation.DividerStyle
import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.hermes.viewmodel.ListItemViewHolderBase
import com.zenlevo.mercury.ui.chat.detail.AddRoleHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleAnnouncementHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleDiceStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleImageStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePollStartHolder
import com.zenlevo.mercury.ui.chat.detail.BubblePredictionStartHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleStickerStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleTextStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.BubbleVideoStartMessageHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuItemHolder
import com.zenlevo.mercury.ui.chat.detail.ChatMenuStickersHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactionHolder
import com.zenlevo.mercury.ui.chat.detail.CommonReactorHolder
import com.zenlevo.mercury.ui.chat.detail.DiceHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineHolder
import com.zenlevo.mercury.ui.chat.detail.DividerLineWithMarginHolder
import com.zenlevo.mercury.ui.chat.detail.EmptyStageHolder
import com.zenlevo.mercury.ui.chat.detail.FreeTalkItemHolder
import com.zenlevo.mercury.ui.chat.detail.InviteMemberHolder
import com.zenlevo.mercury.ui.chat.detail.ListHeaderItemHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberInviteItemHolder
import com.zenlevo.mercury.ui.chat.detail.LiveMemberItemHolder
import com.zenlevo.mercury.ui.chat.detail.LiveTalkingMemberHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListItemHolder
import com.zenlevo.mercury.ui.chat.detail.PlayListPlaceholderItemHolder
import com.zenlevo.mercury.ui.chat.detail.ReactionHolder
import com.zenlevo.mercury.ui.chat.detail.ReactorHolder
import com.zenlevo.mercury.ui.chat.detail.RoleDetailHolder
import com.zenlevo.mercury.ui.chat.detail.RoleEditHolder
import com.zenlevo.mercury.ui.chat.detail.RoleItemHolder
import com.zenlevo.mercury.ui.chat.detail.RoleMemberItemHolder
import com.zenlevo.mercury.ui.chat.detail.RolePlayItemHolder
import com.zenlevo.mercury.ui.chat.detail.TakeRoleItemHolder
import com.zenlevo.mercury.ui.chat.detail.VoterHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.AlertMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendMatchRateMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.FriendshipMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.GuideLineMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MeetMatchDetailRateHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.MessageTimeHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.ShareObjectMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.TemplateMessageHolder
import com.zenlevo.mercury.ui.chat.detail.message_holder.WelcomeMessageHolder
import com.zenlevo.mercury.ui.chat.list.ChatSearchHolder
import com.zenlevo.mercury.ui.chat.list.InviteHolder
import com.zenlevo.mercury.ui.chat.list.PlayerApplyHolder
import com.zenlevo.mercury.ui.chat.list.PlayerHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionAllItemHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionItemHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionListTitleHolder
import com.zenlevo.mercury.ui.chat.view.AtMentionResultHolder
import com.zenlevo.mercury.ui.common.ActionHolder
import com.zenlevo.mercury.ui.common.CommonTextHolder
import com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder
import com.zenlevo.mercury.ui.common.FlagEntryHolder
import com.zenlevo.mercury.ui.common.LockedStatusImageHolder
import com.zenlevo.mercury.ui.common.MediaTabHolder
import com.zenlevo.mercury.ui.common.MenuItemHolder
import com.zenlevo.mercury.ui.common.OptionAddHolder
import com.zenlevo.mercury.ui.common.OptionCellHolder
import com.zenlevo.mercury.ui.common.PollOptionCellHolder
import com.zenlevo.mercury.ui.common.SheetHolder
import com.zenlevo.mercury.ui.common.TitleCellHolder
import com.zenlevo.mercury.ui.common.view.AlertBannerHolder
import com.zenlevo.mercury.ui.common.view.DividerLineItemHolder
import com.zenlevo.mercury.ui.common.view.HeaderTextHolder
import com.zenlevo.mercury.ui.common.view.SpacePlaceHolder
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder
import com.zenlevo.mercury.ui.common.view.TableCellDoubleLineHolder
import com.zenlevo.mercury.ui.common.view.TableCellHolder
import com.zenlevo.mercury.ui.common.view.TableCellSubTitleNotNullHolder
import com.zenlevo.mercury.ui.common.view.TableSectionHeaderHolder
import com.zenlevo.mercury.ui.common.view.TableSectionImageHeaderHolder
import com.zenlevo.mercury.ui.common.view.TableSectionLiveHeaderHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionCellHolder
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellHolder
import com.zenlevo.mercury.ui.common.view.TableStatusHolder
import com.zenlevo.mercury.ui.common.view.TableSwitchCellHolder
import com.zenlevo.mercury.ui.common.view.TaskTwoButtonItemHolder
import com.zenlevo.mercury.ui.common.view.TaskVerticalTwoButtonItemHolder
import com.zenlevo.mercury.ui.common.view.UserCenterItemHolder
import com.zenlevo.mercury.ui.post.detail.MediaGridHolder
import com.zenlevo.mercury.ui.post.detail.MediaHolder
import com.zenlevo.mercury.ui.post.detail.MediaTileHolder
import com.zenlevo.mercury.ui.post.detail.NSFWLandscapeHolder
import com.zenlevo.mercury.ui.push.ChatMessageAppPushHolder
import com.zenlevo.mercury.ui.push.SimpleAppPushHolder
import com.zenlevo.mercury.ui.richtext.BlockLinkHolder
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellHolder
import com.zenlevo.mercury.ui.richtext.PollHolder
import com.zenlevo.mercury.ui.richtext.RichTextCellHolder
import com.zenlevo.mercury.ui.richtext.VoiceCellHolder
import com.zenlevo.mercury.ui.richtext.WebBridgeHolder
import com.zenlevo.mercury.ui.sticker.OneLineEmojiHolder
import com.zenlevo.mercury.ui.user.AppIconCellHolder
import com.zenlevo.mercury.ui.user.BlogBackgroundCellHolder
import com.zenlevo.mercury.ui.user.GenderCellHolder
import com.zenlevo.mercury.ui.user.ImageCellHolder
import com.zenlevo.mercury.ui.user.ImageProviderCellHolder
import com.zenlevo.mercury.ui.user.MediaCellHolder
import com.zenlevo.mercury.ui.user.UserBackgroundCellHolder
import com.zenlevo.mercury.ui.user.UserIconCellHolder
import com.zenlevo.mercury.ui.user.UserProfileCellHolder
import com.zenlevo.mercury.ui.user.UserTableCellHolder
import com.zenlevo.mercury.ui.user.list.SelectableUserHolder
import com.zenlevo.mercury.ui.user.list.SelectedUserIconHolder
import com.zenlevo.mercury.ui.user.list.UserPickerHolder
import com.zenlevo.mercury.ui.wallet.InAppBalanceHolder
import com.zenlevo.mercury.ui.wallet.InAppProductHolder
import com.zenlevo.mercury.ui.wallet.PaymentWayHolder
import com.zenlevo.mercury.ui.wallet.TopUpPaymentHeader
import com.zenlevo.mercury.utils.viewmodel.EmptyListHolder
import com.zenlevo.mercury.utils.viewmodel.EmptyStateHolder
import com.zenlevo.mercury.utils.viewmodel.LoadStateHolder
import com.zenlevo.mercury.utils.viewmodel.SpaceDimenHolder
import com.zenlevo.mercury.utils.viewmodel.SpaceHolder
import kotlin.reflect.KClass
import kotlin.reflect.KFunction

// Maps each list item holder type to the factory method that builds its view holder.
val VIEW_HOLDER_MAP: Map<KClass<out ListItemHolder>, KFunction<ListItemViewHolderBase>> = mapOf(
    MediaTileHolder::class to ViewHolderFactory::MediaTileViewHolderBuilder,
    MediaGridHolder::class to ViewHolderFactory::MediaGridViewHolderBuilder,
    MediaHolder::class to ViewHolderFactory::MediaViewHolderBuilder,
    NSFWLandscapeHolder::class to ViewHolderFactory::NSFWLandscapeViewHolderBuilder,
    FriendMatchRateMessageHolder::class to ViewHolderFactory::FriendMatchRateMessageViewHolderBuilder,
    TemplateMessageHolder::class to ViewHolderFactory::TemplateMessageViewHolderBuilder,
    MessageTimeHolder::class to ViewHolderFactory::MessageTimeViewHolderBuilder,
    ShareObjectMessageHolder::class to ViewHolderFactory::ShareObjectMessageViewHolderBuilder,
    MeetMatchDetailRateHolder::class to ViewHolderFactory::MeetMatchDetailRateViewHolderBuilder,
    AlertMessageHolder::class to ViewHolderFactory::AlertMessageViewHolderBuilder,
    GuideLineMessageHolder::class to ViewHolderFactory::GuideLineMessageViewHolderBuilder,
    FriendshipMessageHolder::class to ViewHolderFactory::FriendshipMessageViewHolderBuilder,
    WelcomeMessageHolder::class to ViewHolderFactory::WelcomeMessageViewHolderBuilder,
    DiceHolder::class to ViewHolderFactory::DiceViewHolderBuilder,
    BubbleDiceStartMessageHolder::class to ViewHolderFactory::BubbleDiceStartMessageViewHolderBuilder,
    ListHeaderItemHolder::class to ViewHolderFactory::ListHeaderViewHolderBuilder,
    CommonReactorHolder::class to ViewHolderFactory::CommonReactorViewHolderBuilder,
    RoleEditHolder::class to ViewHolderFactory::RoleEditViewHolderBuilder,
    EmptyStageHolder::class to ViewHolderFactory::EmptyStageViewHolderBuilder,
    FreeTalkItemHolder::class to ViewHolderFactory::FreeTalkItemViewHolderBuilder,
    BubbleVideoStartMessageHolder::class to ViewHolderFactory::BubbleVideoStartMessageViewHolderBuilder,
    BubblePredictionStartHolder::class to ViewHolderFactory::BubblePredictionStartMessageViewHolderBuilder,
    RolePlayItemHolder::class to ViewHolderFactory::VoiceRoleItemViewHolderBuilder,
    PlayListPlaceholderItemHolder::class to ViewHolderFactory::PlayListPlaceholderViewHolderBuilder,
    DividerLineHolder::class to ViewHolderFactory::DividerLineViewHolderBuilder,
    DividerLineWithMarginHolder::class to ViewHolderFactory::DividerLineWithMarginViewHolderBuilder,
    BubbleAnnouncementHolder::class to ViewHolderFactory::BubbleAnnouncementCardMessageViewHolderBuilder,
    BubbleStickerStartMessageHolder::class to ViewHolderFactory::BubbleStickerStartMessageViewHolderBuilder,
    TakeRoleItemHolder::class to ViewHolderFactory::TakeRoleItemViewHolderBuilder,
    InviteMemberHolder::class to ViewHolderFactory::InviteMemberViewHolderBuilder,
    LiveMemberHolder::class to ViewHolderFactory::LiveMemberViewHolderBuilder,
    BubbleTextStartMessageHolder::class to ViewHolderFactory::BubbleTextStartMessageViewHolderBuilder,
    ReactionHolder::class to ViewHolderFactory::ReactionViewHolderBuilder,
    RoleDetailHolder::class to ViewHolderFactory::RoleDetailViewHolderBuilder,
    AddRoleHolder::class to ViewHolderFactory::AddRoleViewHolderBuilder,
    RoleMemberItemHolder::class to ViewHolderFactory::RoleMemberItemViewHolderBuilder,
    VoterHolder::class to ViewHolderFactory::VoterViewHolderBuilder,
    PlayListItemHolder::class to ViewHolderFactory::PlayListViewHolderBuilder,
    BubblePollStartHolder::class to ViewHolderFactory::BubblePollStartMessageViewHolderBuilder,
    LiveMemberItemHolder::class to ViewHolderFactory::LiveMemberItemViewHolderBuilder,
    RoleItemHolder::class to ViewHolderFactory::RoleItemViewHolderBuilder,
    LiveTalkingMemberHolder::class to ViewHolderFactory::LiveTalkingMemberViewHolderBuilder,
    LiveMemberInviteItemHolder::class to ViewHolderFactory::LiveMemberInviteItemViewHolderBuilder,
    CommonReactionHolder::class to ViewHolderFactory::CommonReactionViewHolderBuilder,
    ReactorHolder::class to ViewHolderFactory::ReactorViewHolderBuilder,
    ChatMenuItemHolder::class to ViewHolderFactory::ChatMenuItemViewHolderBuilder,
    ChatMenuStickersHolder::class to ViewHolderFactory::ChatMenuStickersViewHolderBuilder,
    BubbleImageStartMessageHolder::class to ViewHolderFactory::BubbleImageStartMessageViewHolderBuilder,
    InviteHolder::class to ViewHolderFactory::InviteViewHolderBuilder,
    PlayerHolder::class to ViewHolderFactory::PlayerViewHolderBuilder,
    ChatSearchHolder::class to ViewHolderFactory::ChatSearchViewHolderBuilder,
    PlayerApplyHolder::class to ViewHolderFactory::PlayerApplyViewHolderBuilder,
    AtMentionListTitleHolder::class to ViewHolderFactory::AtMentionListTitleViewHolderBuilder,
    AtMentionResultHolder::class to ViewHolderFactory::AtMentionResultViewHolderBuilder,
    AtMentionItemHolder::class to ViewHolderFactory::AtMentionViewHolderBuilder,
    AtMentionAllItemHolder::class to ViewHolderFactory::AtMentionAllViewHolderBuilder,
    AppIconCellHolder::class to ViewHolderFactory::AppIconCellViewHolderBuilder,
    BlogBackgroundCellHolder::class to ViewHolderFactory::BlogBackgroundCellViewHolderBuilder,
    UserBackgroundCellHolder::class to ViewHolderFactory::UserBackgroundCellViewHolderBuilder,
    UserTableCellHolder::class to ViewHolderFactory::UserTableCellViewHolderBuilder,
    UserProfileCellHolder::class to ViewHolderFactory::UserProfileCellViewHolderBuilder,
    MediaCellHolder::class to ViewHolderFactory::MediaCellViewHolderBuilder,
    UserIconCellHolder::class to ViewHolderFactory::UserIconCellViewHolderBuilder,
    ImageCellHolder::class to ViewHolderFactory::ImageCellViewHolderBuilder,
    UserPickerHolder::class to ViewHolderFactory::UserPickerViewHolderBuilder,
    SelectedUserIconHolder::class to ViewHolderFactory::SelectedUserIconViewHolderBuilder,
    SelectableUserHolder::class to ViewHolderFactory::SelectableUserViewHolderBuilder,
    GenderCellHolder::class to ViewHolderFactory::GenderCellViewHolderBuilder,
    ImageProviderCellHolder::class to ViewHolderFactory::ImageProviderCellViewHolderBuilder,
    OneLineEmojiHolder::class to ViewHolderFactory::OneLineEmojiViewHolderBuilder,
    SimpleAppPushHolder::class to ViewHolderFactory::SimpleAppPushViewHolderBuilder,
    ChatMessageAppPushHolder::class to ViewHolderFactory::ChatMessageAppPushViewHolderBuilder,
    ActionHolder::class to ViewHolderFactory::ActionViewHolderBuilder,
    MenuItemHolder::class to ViewHolderFactory::MenuItemViewHolderBuilder,
    CustomizeStatusImageHolder::class to ViewHolderFactory::CustomizeStatusImageViewHolderBuilder,
    MediaTabHolder::class to ViewHolderFactory::MediaTabViewHolderBuilder,
    LockedStatusImageHolder::class to ViewHolderFactory::LockedStatusImageViewHolderBuilder,
    OptionCellHolder::class to ViewHolderFactory::OptionCellViewHolderBuilder,
    TitleCellHolder::class to ViewHolderFactory::TitleCellViewHolderBuilder,
    PollOptionCellHolder::class to ViewHolderFactory::PollOptionCellViewHolderBuilder,
    CommonTextHolder::class to ViewHolderFactory::CommonTextViewHolderBuilder,
    FlagEntryHolder::class to ViewHolderFactory::FlagEntryViewHolderBuilder,
    HeaderTextHolder::class to ViewHolderFactory::HeaderTextViewHolderBuilder,
    TableSectionHeaderHolder::class to ViewHolderFactory::TableSectionHeaderViewHolderBuilder,
    TableSwitchCellHolder::class to ViewHolderFactory::TableSwitchCellViewHolderBuilder,
    TableSectionImageHeaderHolder::class to ViewHolderFactory::TableSectionImageHeaderViewHolderBuilder,
    TableCellSubTitleNotNullHolder::class to ViewHolderFactory::TableCellSubTitleNotNullViewHolderBuilder,
    AlertBannerHolder::class to ViewHolderFactory::AlertBannerViewHolderBuilder,
    TableCellCheckmarkItemHolder::class to ViewHolderFactory::TableCellCheckmarkViewHolderBuilder,
    SpacePlaceHolder::class to ViewHolderFactory::SpacePlaceViewHolderBuilder,
    TableSectionLiveHeaderHolder::class to ViewHolderFactory::TableSectionLiveHeaderViewHolderBuilder,
    TaskVerticalTwoButtonItemHolder::class to ViewHolderFactory::TaskVerticalTwoButtonViewHolderBuilder,
    DividerLineItemHolder::class to ViewHolderFactory::DividerLineItemViewHolderBuilder,
    TableCellDoubleLineHolder::class to ViewHolderFactory::TableCellDoubleLineViewHolderBuilder,
    TableSelectionCellHolder::class to ViewHolderFactory::TableSelectionCellViewHolderBuilder,
    UserCenterItemHolder::class to ViewHolderFactory::UserCenterItemViewHolderBuilder,
    TableSelectionDoubleLineCellHolder::class to ViewHolderFactory::TableSelectionDoubleLineCellViewHolderBuilder,
    TableCellHolder::class to ViewHolderFactory::TableCellViewHolderBuilder,
    TableStatusHolder::class to ViewHolderFactory::TableStatusViewHolderBuilder,
    TaskTwoButtonItemHolder::class to ViewHolderFactory::TaskTwoButtonViewHolderBuilder,
    OptionAddHolder::class to ViewHolderFactory::OptionAddViewHolderBuilder,
    SheetHolder::class to ViewHolderFactory::SheetViewHolderBuilder,
    TopUpPaymentHeader::class to ViewHolderFactory::TopUpPaymentHeaderViewHolderBuilder,
    InAppBalanceHolder::class to ViewHolderFactory::InAppBalanceViewHolderBuilder,
    InAppProductHolder::class to ViewHolderFactory::InAppProductViewHolderBuilder,
    PaymentWayHolder::class to ViewHolderFactory::PaymentWayViewHolderBuilder,
    PollHolder::class to ViewHolderFactory::PollViewHolderBuilder,
    BlockLinkHolder::class to ViewHolderFactory::BlockLinkViewHolderBuilder,
    WebBridgeHolder::class to ViewHolderFactory::WebBridgeViewHolderBuilder,
    RichTextCellHolder::class to ViewHolderFactory::RichTextCellViewHolderBuilder,
    EditPollOptionCellHolder::class to ViewHolderFactory::EditPollOptionCellViewHolderBuilder,
    VoiceCellHolder::class to ViewHolderFactory::VoiceCellViewHolderBuilder,
    ListItemHolder::class to ViewHolderFactory::PagingHiddenViewHolderBuilder,
    LoadStateHolder::class to ViewHolderFactory::LoadStateViewHolderBuilder,
    SpaceDimenHolder::class to ViewHolderFactory::SpaceDimenViewHolderBuilder,
    EmptyStateHolder::class to ViewHolderFactory::EmptyStateViewHolderBuilder,
    SpaceHolder::class to ViewHolderFactory::SpaceViewHolderBuilder,
    EmptyListHolder::class to ViewHolderFactory::EmptyListViewHolderBuilder
)

// Item holder types that are drawn with a divider line below them.
val ITEM_HOLDERS_DIVIDER_MAP: Map<KClass<out ListItemHolder>, DividerStyle> = mapOf(
    CommonReactorHolder::class to DividerStyle.LINE,
    RoleEditHolder::class to DividerStyle.LINE,
    PlayListPlaceholderItemHolder::class to DividerStyle.LINE,
    InviteMemberHolder::class to DividerStyle.LINE,
    VoterHolder::class to DividerStyle.LINE,
    PlayListItemHolder::class to DividerStyle.LINE,
    ReactorHolder::class to DividerStyle.LINE,
    ChatSearchHolder::class to DividerStyle.LINE,
    AtMentionResultHolder::class to DividerStyle.LINE,
    AtMentionItemHolder::class to DividerStyle.LINE,
    AppIconCellHolder::class to DividerStyle.LINE,
    BlogBackgroundCellHolder::class to DividerStyle.LINE,
    UserBackgroundCellHolder::class to DividerStyle.LINE,
    UserTableCellHolder::class to DividerStyle.LINE,
    UserProfileCellHolder::class to DividerStyle.LINE,
    MediaCellHolder::class to DividerStyle.LINE,
    UserIconCellHolder::class to DividerStyle.LINE,
    ImageCellHolder::class to DividerStyle.LINE,
    UserPickerHolder::class to DividerStyle.LINE,
    SelectableUserHolder::class to DividerStyle.LINE,
    GenderCellHolder::class to DividerStyle.LINE,
    MenuItemHolder::class to DividerStyle.LINE,
    OptionCellHolder::class to DividerStyle.LINE,
    TitleCellHolder::class to DividerStyle.LINE,
    PollOptionCellHolder::class to DividerStyle.LINE,
    FlagEntryHolder::class to DividerStyle.LINE,
    TableSwitchCellHolder::class to DividerStyle.LINE,
    TableCellSubTitleNotNullHolder::class to DividerStyle.LINE,
    TableCellDoubleLineHolder::class to DividerStyle.LINE,
    TableSelectionCellHolder::class to DividerStyle.LINE,
    TableSelectionDoubleLineCellHolder::class to DividerStyle.LINE,
    TableCellHolder::class to DividerStyle.LINE,
    TableStatusHolder::class to DividerStyle.LINE,
    OptionAddHolder::class to DividerStyle.LINE,
    EditPollOptionCellHolder::class to DividerStyle.LINE
)
