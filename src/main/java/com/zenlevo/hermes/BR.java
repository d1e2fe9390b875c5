/*
 * The ids are static final ints, so the Java compiler copies their values into every class that
 * reads them, and a renumbered table needs those classes recompiled as well.
 */
package com.zenlevo.hermes;

/**
 * These are data binding property ids, dense from 0 to 105 and ordered by name in character-code
 * order. Capitals therefore sort before lowercase, which puts mUser before matchRate and roleName
 * before rolename. Adding a name shifts every later id, so refer to these constants, never to
 * literal numbers.
 */
public class BR {
    /**
     * In data binding, id 0 means every property. Notifying it re-evaluates all bound expressions
     * instead of one.
     */
    public static final int _all = 0;
    /**
     * Ids start at 1 because 0 is reserved for _all, whatever the sort would put first.
     */
    public static final int activityType = 1;
    public static final int agoraStatus = 2;
    public static final int backgroundInfo = 3;
    /**
     * backgroundInfo precedes balance because c sorts before l at the third letter.
     */
    public static final int balance = 4;
    public static final int blog = 5;
    public static final int canEdit = 6;
    public static final int canSelect = 7;
    public static final int cell = 8;
    public static final int character = 9;
    public static final int chat = 10;
    public static final int chatChannel = 11;
    public static final int chatIcon = 12;
    public static final int circle = 13;
    public static final int connectionStatus = 14;
    public static final int contentDisabled = 15;
    public static final int count = 16;
    public static final int defaultTitle = 17;
    public static final int deletable = 18;
    public static final int draftCount = 19;
    public static final int editMode = 20;
    public static final int flagViewModel = 21;
    public static final int gender = 22;
    public static final int hide = 23;
    public static final int hideOverlay = 24;
    public static final int highlight = 25;
    public static final int icon = 26;
    public static final int iconRes = 27;
    public static final int imageProvider = 28;
    /**
     * info1 to info4 take 29 to 32 in digit order, so an added info5 would take 33 and push
     * invited and every later name up by one.
     */
    public static final int info1 = 29;
    public static final int info2 = 30;
    public static final int info3 = 31;
    public static final int info4 = 32;
    public static final int invited = 33;
    public static final int isDisabled = 34;
    /**
     * isEnabled takes 35 before isEnd at 36 because, after the shared isEn, a sorts before d.
     */
    public static final int isEnabled = 35;
    public static final int isEnd = 36;
    public static final int isLiving = 37;
    public static final int isLoading = 38;
    public static final int isMessage = 39;
    public static final int isMuted = 40;
    public static final int isOpen = 41;
    public static final int isSelf = 42;
    public static final int isSpeaking = 43;
    public static final int liveAlpha = 44;
    public static final int logInUserId = 45;
    public static final int mUser = 46;
    public static final int matchRate = 47;
    public static final int maxLength = 48;
    public static final int media = 49;
    public static final int memberLevel = 50;
    public static final int members = 51;
    public static final int messageHasReaction = 52;
    /**
     * muteByAdmin, muteByPresenter and muted take 53 to 55 because capital B (66) and P (80) both
     * sort before lowercase d (100).
     */
    public static final int muteByAdmin = 53;
    public static final int muteByPresenter = 54;
    public static final int muted = 55;
    public static final int mutedByHost = 56;
    public static final int mutedBySelf = 57;
    public static final int overlayImage = 58;
    public static final int overlayText = 59;
    public static final int poll = 60;
    public static final int pollViewModel = 61;
    public static final int price = 62;
    public static final int product = 63;
    public static final int qiVotedCount = 64;
    public static final int reactor = 65;
    public static final int role = 66;
    /**
     * roleName and rolename are separate ids because names are case-sensitive. Notifying one does
     * not refresh expressions bound to the other.
     */
    public static final int roleName = 67;
    public static final int rolename = 68;
    public static final int secondTitle = 69;
    /**
     * A name that is a prefix of another sorts first, so selected is 70 and selectedViewModel is
     * 71.
     */
    public static final int selected = 70;
    public static final int selectedViewModel = 71;
    public static final int selectionViewModel = 72;
    public static final int senderId = 73;
    public static final int senderLevel = 74;
    public static final int sheetItem = 75;
    public static final int shouldShowFollow = 76;
    /**
     * showAI at 77 precedes showChangeVoteButton at 78 because A sorts before C.
     */
    public static final int showAI = 77;
    public static final int showChangeVoteButton = 78;
    public static final int showEdit = 79;
    public static final int showInvite = 80;
    public static final int showMood = 81;
    public static final int showMore = 82;
    public static final int showMute = 83;
    public static final int showReadMoreButton = 84;
    public static final int showRedDot = 85;
    public static final int showResult = 86;
    public static final int showResultClick = 87;
    public static final int showUserName = 88;
    public static final int showViewResultButton = 89;
    public static final int showVotedUsers = 90;
    /**
     * showsOnline follows every capitalised show name, 91 after showVotedUsers at 90, because
     * lowercase s (115) sorts after all capitals.
     */
    public static final int showsOnline = 91;
    public static final int speaking = 92;
    public static final int themecolor = 93;
    public static final int title = 94;
    public static final int type = 95;
    public static final int typingText = 96;
    public static final int typingViewModel = 97;
    public static final int user = 98;
    public static final int userLevel = 99;
    public static final int userSnippet = 100;
    /**
     * videoVM at 101 precedes viewModel at 102 because d sorts before e at the third letter.
     */
    public static final int videoVM = 101;
    public static final int viewModel = 102;
    /**
     * viewOriginalContent follows viewModel because, after the shared view, capital M (77) sorts
     * before O (79).
     */
    public static final int viewOriginalContent = 103;
    public static final int voiceState = 104;
    /**
     * voter is the last name and holds the top id 105; a name sorting after it would take 106 and
     * shift nothing.
     */
    public static final int voter = 105;
}
