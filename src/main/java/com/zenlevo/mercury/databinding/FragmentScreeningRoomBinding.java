/*
 * Finds a fixed set of child views in the R.layout.fragment_screening_room hierarchy and keeps
 * them as typed final fields, so callers need no repeated findViewById calls or casts. Both
 * inflate overloads inflate the layout and pass its root to bind. bind can also be called directly
 * on a hierarchy inflated elsewhere. It checks each id in a fixed order and hands the results to
 * the private constructor. The root must be a CardView and each found view must match its field's
 * type, or a cast throws. If any id is absent, bind throws a NullPointerException naming the first
 * absent id, and no binding is built.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.NoSkipSeekBar;
import com.zenlevo.mercury.ui.common.view.VolumeControlView;

/**
 * getRoot is the only member the ViewBinding contract requires here. An instance holds nothing but
 * view references set once at construction, so a binding stays tied to the exact hierarchy it was
 * built from. Replacing a view in that hierarchy later does not update the field.
 */
public final class FragmentScreeningRoomBinding implements ViewBinding {
    /**
     * The view passed to bind, stored as a CardView and never reassigned. bind casts it only after
     * every lookup has succeeded, so a layout whose root is another type fails with
     * ClassCastException at that point, not earlier.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView activityArrow;

    @NonNull
    public final ImageView activityClose;

    @NonNull
    public final ImageView activityIcon;

    /**
     * A LinearLayout, unlike the neighbouring activity fields, which are ImageViews. bind's cast
     * ties each field to the view type used in the layout. Changing an element's tag in XML
     * therefore means changing this field, its constructor parameter and its cast together.
     */
    @NonNull
    public final LinearLayout activityIndicator;

    @NonNull
    public final ImageView activitySetting;

    @NonNull
    public final TextView activityTitle;

    @NonNull
    public final TextView addNewVideo;

    @NonNull
    public final FrameLayout applyCountParent;

    @NonNull
    public final TextView applyIndicator;

    @NonNull
    public final FrameLayout bottomBar;

    @NonNull
    public final FrameLayout centerView;

    /**
     * Typed as the androidx ConstraintLayout. The layout element with id content must be that
     * class or a subclass for bind's cast to pass.
     */
    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout controlView;

    @NonNull
    public final ImageView displayExpand;

    @NonNull
    public final ImageView displayMinimum;

    @NonNull
    public final ImageView displayShrink;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView errorContent;

    @NonNull
    public final TextView errorTitle;

    @NonNull
    public final TextView freeTalkApply;

    @NonNull
    public final TextView freeTalkCancelApply;

    @NonNull
    public final ImageView freeTalkMic;

    /**
     * ProgressImageButton comes from the com.zenlevo.hermes.view package. The layout's
     * free_talk_quit element must be that class or a subclass, or bind throws ClassCastException
     * instead of returning.
     */
    @NonNull
    public final ProgressImageButton freeTalkQuit;

    @NonNull
    public final ImageView fullScreen;

    @NonNull
    public final LinearLayout infoView;

    /**
     * listView and playerList are separate RecyclerViews bound to list_view and player_list. The
     * binding only hands them out; it sets no adapter or layout manager on either.
     */
    @NonNull
    public final RecyclerView listView;

    /**
     * loadingIndicator and progressIndicator are distinct ProgressBars. bind configures neither,
     * so their mode and visibility start as the layout declares them.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final FrameLayout menuView;

    @NonNull
    public final ImageView musicView;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView pauseButton;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView playList;

    @NonNull
    public final RecyclerView playerList;

    @NonNull
    public final FrameLayout playerView;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final ProgressBar progressIndicator;

    /**
     * Declared as NoSkipSeekBar, so code using this field can reach that class's own members
     * without a cast. The layout's progress_seek element must be that class or a subclass.
     */
    @NonNull
    public final NoSkipSeekBar progressSeek;

    @NonNull
    public final FrameLayout screenView;

    @NonNull
    public final FrameLayout speakerButton;

    @NonNull
    public final ImageView speakerImageView;

    @NonNull
    public final ImageView stageMessage;

    /**
     * Held as a TextureView. bind's cast needs the layout's surface_view element to be a
     * TextureView or a subclass of it.
     */
    @NonNull
    public final TextureView surfaceView;

    @NonNull
    public final ImageView thumbView;

    @NonNull
    public final LinearLayout topButtons;

    /**
     * The only field declared as ImageButton. The layout's top_expand element must be an
     * ImageButton or a subclass for the cast in bind.
     */
    @NonNull
    public final ImageButton topExpand;

    @NonNull
    public final FrameLayout topView;

    @NonNull
    public final TextView unsupportService;

    @NonNull
    public final TextView videoDuration;

    @NonNull
    public final TextView videoName;

    @NonNull
    public final TextView videoProgress;

    @NonNull
    public final TextView viewerWaiting;

    @NonNull
    public final FrameLayout voiceApplyContainer;

    @NonNull
    public final LinearLayout voicePresenterContainer;

    /**
     * The last field and the last lookup in bind. The layout's volume_bar element must be a
     * VolumeControlView or a subclass.
     */
    @NonNull
    public final VolumeControlView volumeBar;

    /**
     * Private, so bind is the only way to build a binding. The constructor does no checking and
     * relies on bind to have rejected every null first. Adding a view takes five matching edits: a
     * field, a parameter here, an assignment, a lookup in bind, and an argument at the constructor
     * call, each with the same type and position.
     */
    private FragmentScreeningRoomBinding(@NonNull CardView rootView, @NonNull ImageView activityArrow,
                                         @NonNull ImageView activityClose, @NonNull ImageView activityIcon,
                                         @NonNull LinearLayout activityIndicator, @NonNull ImageView activitySetting,
                                         @NonNull TextView activityTitle, @NonNull TextView addNewVideo,
                                         @NonNull FrameLayout applyCountParent, @NonNull TextView applyIndicator,
                                         @NonNull FrameLayout bottomBar, @NonNull FrameLayout centerView,
                                         @NonNull ConstraintLayout content, @NonNull LinearLayout controlView,
                                         @NonNull ImageView displayExpand, @NonNull ImageView displayMinimum,
                                         @NonNull ImageView displayShrink, @NonNull LinearLayout emptyView,
                                         @NonNull TextView errorContent, @NonNull TextView errorTitle,
                                         @NonNull TextView freeTalkApply, @NonNull TextView freeTalkCancelApply,
                                         @NonNull ImageView freeTalkMic, @NonNull ProgressImageButton freeTalkQuit,
                                         @NonNull ImageView fullScreen, @NonNull LinearLayout infoView,
                                         @NonNull RecyclerView listView, @NonNull ProgressBar loadingIndicator,
                                         @NonNull FrameLayout menuView, @NonNull ImageView musicView,
                                         @NonNull ImageView nextButton,
                                         @NonNull ImageView pauseButton, @NonNull ImageView playButton,
                                         @NonNull ImageView playList, @NonNull RecyclerView playerList,
                                         @NonNull FrameLayout playerView, @NonNull ImageView prevButton,
                                         @NonNull ProgressBar progressIndicator, @NonNull NoSkipSeekBar progressSeek,
                                         @NonNull FrameLayout screenView, @NonNull FrameLayout speakerButton,
                                         @NonNull ImageView speakerImageView, @NonNull ImageView stageMessage,
                                         @NonNull TextureView surfaceView, @NonNull ImageView thumbView,
                                         @NonNull LinearLayout topButtons, @NonNull ImageButton topExpand,
                                         @NonNull FrameLayout topView, @NonNull TextView unsupportService,
                                         @NonNull TextView videoDuration, @NonNull TextView videoName,
                                         @NonNull TextView videoProgress, @NonNull TextView viewerWaiting,
                                         @NonNull FrameLayout voiceApplyContainer,
                                         @NonNull LinearLayout voicePresenterContainer,
                                         @NonNull VolumeControlView volumeBar) {
        // Plain reference assignments with no copying. The fields and the on-screen hierarchy
        // share the same view objects, so changes made through a field show up directly.
        this.rootView = rootView;
        this.activityArrow = activityArrow;
        this.activityClose = activityClose;
        this.activityIcon = activityIcon;
        this.activityIndicator = activityIndicator;
        this.activitySetting = activitySetting;
        this.activityTitle = activityTitle;
        this.addNewVideo = addNewVideo;
        this.applyCountParent = applyCountParent;
        this.applyIndicator = applyIndicator;
        this.bottomBar = bottomBar;
        this.centerView = centerView;
        this.content = content;
        this.controlView = controlView;
        this.displayExpand = displayExpand;
        this.displayMinimum = displayMinimum;
        this.displayShrink = displayShrink;
        this.emptyView = emptyView;
        this.errorContent = errorContent;
        this.errorTitle = errorTitle;
        this.freeTalkApply = freeTalkApply;
        this.freeTalkCancelApply = freeTalkCancelApply;
        this.freeTalkMic = freeTalkMic;
        this.freeTalkQuit = freeTalkQuit;
        this.fullScreen = fullScreen;
        this.infoView = infoView;
        this.listView = listView;
        this.loadingIndicator = loadingIndicator;
        this.menuView = menuView;
        this.musicView = musicView;
        this.nextButton = nextButton;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playList = playList;
        this.playerList = playerList;
        this.playerView = playerView;
        this.prevButton = prevButton;
        this.progressIndicator = progressIndicator;
        this.progressSeek = progressSeek;
        this.screenView = screenView;
        this.speakerButton = speakerButton;
        this.speakerImageView = speakerImageView;
        this.stageMessage = stageMessage;
        this.surfaceView = surfaceView;
        this.thumbView = thumbView;
        this.topButtons = topButtons;
        this.topExpand = topExpand;
        this.topView = topView;
        this.unsupportService = unsupportService;
        this.videoDuration = videoDuration;
        this.videoName = videoName;
        this.videoProgress = videoProgress;
        this.viewerWaiting = viewerWaiting;
        this.voiceApplyContainer = voiceApplyContainer;
        this.voicePresenterContainer = voicePresenterContainer;
        this.volumeBar = volumeBar;
    }

    /**
     * Narrows the ViewBinding return type from View to CardView, so callers get the root without a
     * cast. It returns the same object that was passed to bind, including when inflate has
     * attached it to a parent.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent the inflater has
     * no container to build LayoutParams from. The root's layout_ attributes are therefore not
     * applied until a caller adds it somewhere with params of its own.
     */
    @NonNull
    public static FragmentScreeningRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent argument does two jobs: it supplies LayoutParams during inflation, and it
     * optionally receives the root afterwards. The attaching is done by hand rather than by the
     * inflater.
     */
    @NonNull
    public static FragmentScreeningRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false keeps inflate's return value equal to the layout root itself. With true,
        // LayoutInflater returns parent instead, and bind would then search the wrong view and
        // fail the CardView cast. parent is still passed so the root's layout_ attributes become
        // LayoutParams that suit that container.
        View root = inflater.inflate(R.layout.fragment_screening_room, parent, false);
        // parent is marked @Nullable but must be non-null whenever attachToParent is true.
        // Otherwise addView is called on null and throws NullPointerException before bind runs.
        if (attachToParent) {
            // addView appends the root as the last child, using the LayoutParams set during
            // inflation. This runs before bind, so if bind then throws, the root stays attached to
            // parent.
            parent.addView(root);
        }
        // bind always receives the inflated root, never parent, whichever way attachToParent is
        // set.
        return bind(root);
    }

    /**
     * Accepts any view, not only one produced by the inflate methods above. Lookups run in the
     * order below, and the first null ends the block through the labelled break. Any views found
     * before that point are dropped, so no partly filled binding ever exists.
     */
    @NonNull
    public static FragmentScreeningRoomBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be reported by name.
        int id;
        // A labelled block, not a loop. break missingId jumps past the return to the code after
        // the block, which therefore runs only on failure. The label has the same name as the
        // String declared after the block; labels and variables live in separate namespaces in
        // Java, so both compile.
        missingId: {
            id = R.id.activity_arrow;
            // findChildViewById searches the children of rootView and their descendants, and
            // returns null when no view has the id. A match on rootView's own id is not counted.
            // The cast is checked only at run time, so a view of the wrong type throws
            // ClassCastException here rather than the named NullPointerException.
            ImageView activityArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (activityArrow == null) {
                break missingId;
            }

            id = R.id.activity_close;
            ImageView activityClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (activityClose == null) {
                break missingId;
            }

            id = R.id.activity_icon;
            ImageView activityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (activityIcon == null) {
                break missingId;
            }

            id = R.id.activity_indicator;
            LinearLayout activityIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityIndicator == null) {
                break missingId;
            }

            id = R.id.activity_setting;
            ImageView activitySetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (activitySetting == null) {
                break missingId;
            }

            id = R.id.activity_title;
            TextView activityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (activityTitle == null) {
                break missingId;
            }

            id = R.id.add_new_video;
            TextView addNewVideo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addNewVideo == null) {
                break missingId;
            }

            id = R.id.apply_count_parent;
            FrameLayout applyCountParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (applyCountParent == null) {
                break missingId;
            }

            id = R.id.apply_indicator;
            TextView applyIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (applyIndicator == null) {
                break missingId;
            }

            id = R.id.bottom_bar;
            FrameLayout bottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.center_view;
            FrameLayout centerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (centerView == null) {
                break missingId;
            }

            // If the layout holds several views with id content, only the first one the search
            // over rootView's children reaches is kept; the others are never bound.
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.control_view;
            LinearLayout controlView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (controlView == null) {
                break missingId;
            }

            id = R.id.display_expand;
            ImageView displayExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (displayExpand == null) {
                break missingId;
            }

            id = R.id.display_minimum;
            ImageView displayMinimum = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (displayMinimum == null) {
                break missingId;
            }

            id = R.id.display_shrink;
            ImageView displayShrink = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (displayShrink == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.error_content;
            TextView errorContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorContent == null) {
                break missingId;
            }

            id = R.id.error_title;
            TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (errorTitle == null) {
                break missingId;
            }

            id = R.id.free_talk_apply;
            TextView freeTalkApply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeTalkApply == null) {
                break missingId;
            }

            id = R.id.free_talk_cancel_apply;
            TextView freeTalkCancelApply = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (freeTalkCancelApply == null) {
                break missingId;
            }

            id = R.id.free_talk_mic;
            ImageView freeTalkMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (freeTalkMic == null) {
                break missingId;
            }

            // Lookup order decides the error message. If free_talk_quit and volume_bar were both
            // absent, the break fires here and the exception names free_talk_quit, because
            // volume_bar is never looked up.
            id = R.id.free_talk_quit;
            ProgressImageButton freeTalkQuit = (ProgressImageButton) ViewBindings.findChildViewById(rootView, id);
            if (freeTalkQuit == null) {
                break missingId;
            }

            id = R.id.full_screen;
            ImageView fullScreen = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fullScreen == null) {
                break missingId;
            }

            id = R.id.info_view;
            LinearLayout infoView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoView == null) {
                break missingId;
            }

            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.loading_indicator;
            ProgressBar loadingIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.menu_view;
            FrameLayout menuView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (menuView == null) {
                break missingId;
            }

            id = R.id.music_view;
            ImageView musicView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (musicView == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageView nextButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.pause_button;
            ImageView pauseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pauseButton == null) {
                break missingId;
            }

            id = R.id.play_button;
            ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.play_list;
            ImageView playList = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (playList == null) {
                break missingId;
            }

            id = R.id.player_list;
            RecyclerView playerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (playerList == null) {
                break missingId;
            }

            id = R.id.player_view;
            FrameLayout playerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.prev_button;
            ImageView prevButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.progress_indicator;
            ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.progress_seek;
            // A view with id progress_seek of some other seek bar type fails this cast with
            // ClassCastException, not with the missing-view error below.
            NoSkipSeekBar progressSeek = (NoSkipSeekBar) ViewBindings.findChildViewById(rootView, id);
            if (progressSeek == null) {
                break missingId;
            }

            id = R.id.screen_view;
            FrameLayout screenView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (screenView == null) {
                break missingId;
            }

            id = R.id.speaker_button;
            FrameLayout speakerButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (speakerButton == null) {
                break missingId;
            }

            id = R.id.speaker_image_view;
            ImageView speakerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (speakerImageView == null) {
                break missingId;
            }

            id = R.id.stage_message;
            ImageView stageMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (stageMessage == null) {
                break missingId;
            }

            id = R.id.surface_view;
            TextureView surfaceView = (TextureView) ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            id = R.id.thumb_view;
            ImageView thumbView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (thumbView == null) {
                break missingId;
            }

            id = R.id.top_buttons;
            LinearLayout topButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (topButtons == null) {
                break missingId;
            }

            id = R.id.top_expand;
            ImageButton topExpand = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (topExpand == null) {
                break missingId;
            }

            id = R.id.top_view;
            FrameLayout topView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.unsupport_service;
            TextView unsupportService = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (unsupportService == null) {
                break missingId;
            }

            id = R.id.video_duration;
            TextView videoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoDuration == null) {
                break missingId;
            }

            id = R.id.video_name;
            TextView videoName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoName == null) {
                break missingId;
            }

            id = R.id.video_progress;
            TextView videoProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (videoProgress == null) {
                break missingId;
            }

            id = R.id.viewer_waiting;
            TextView viewerWaiting = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (viewerWaiting == null) {
                break missingId;
            }

            id = R.id.voice_apply_container;
            FrameLayout voiceApplyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (voiceApplyContainer == null) {
                break missingId;
            }

            id = R.id.voice_presenter_container;
            LinearLayout voicePresenterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (voicePresenterContainer == null) {
                break missingId;
            }

            id = R.id.volume_bar;
            // Once this last check passes, every local in the block is non-null. That is what
            // makes the constructor's @NonNull parameters true.
            VolumeControlView volumeBar = (VolumeControlView) ViewBindings.findChildViewById(rootView, id);
            if (volumeBar == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly. Many neighbours
            // share a type, such as the ImageViews nextButton, pauseButton and playButton.
            // Swapping two of them would still compile but would silently bind fields to the wrong
            // views. The cast of rootView to CardView happens only here, after every lookup.
            return new FragmentScreeningRoomBinding((CardView) rootView, activityArrow, activityClose,
                    activityIcon, activityIndicator, activitySetting, activityTitle, addNewVideo,
                    applyCountParent, applyIndicator, bottomBar, centerView, content, controlView,
                    displayExpand, displayMinimum, displayShrink, emptyView, errorContent, errorTitle,
                    freeTalkApply, freeTalkCancelApply, freeTalkMic, freeTalkQuit, fullScreen, infoView,
                    listView, loadingIndicator, menuView, musicView, nextButton,
                    pauseButton, playButton, playList, playerList,
                    playerView, prevButton, progressIndicator, progressSeek, screenView, speakerButton,
                    speakerImageView, stageMessage, surfaceView, thumbView, topButtons, topExpand,
                    topView, unsupportService, videoDuration, videoName, videoProgress, viewerWaiting,
                    voiceApplyContainer, voicePresenterContainer, volumeBar);
        }
        // Reached only through a break, so id still holds the resource id of the lookup that
        // failed. getResourceName gives the full package:type/entry name; for the last lookup that
        // would be com.zenlevo.mercury:id/volume_bar.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown directly rather than returning null, so callers of bind or
        // either inflate never receive a partial binding. The message names a single id, the first
        // failure in lookup order, so after fixing it a later lookup may still fail with a
        // different name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
