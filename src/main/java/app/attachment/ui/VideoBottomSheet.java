/*
 * Bottom sheet that plays one YouTube video through the android-youtube-player library.
 * newInstance stores a title and a video key in the arguments, onCreate reads them back, and
 * onCreateView binds the layout's views into a VideoPlayerBinding. onViewCreated sets the title
 * and wires the close image. It then either initializes the player view with playerListener or,
 * when a player is already held, loads the video into that player. playerListener's onReady keeps
 * the player and loads the video from the start, and onDestroyView clears the held player.
 */
package app.attachment.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.pelvonor.quatedex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import admin.injection.DispatchClickListener;
import app.binding.VideoPlayerBinding;
import app.util2.NullChecks;
import base.BaseBottomSheet;

public final class VideoBottomSheet extends BaseBottomSheet {

    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public VideoPlayerBinding binding;
    public String title;
    public String videoKey;
    /**
     * Non-null only between onReady and onDestroyView.
     */
    public YouTubePlayer youTubePlayer;
    /**
     * Created once per fragment, so the same listener is passed to every initialization of a
     * player view.
     */
    public final YouTubePlayerListener playerListener = new AbstractYouTubePlayerListener() {
        @Override
        public void onReady(YouTubePlayer youTubePlayer) {
            NullChecks.checkParameterNotNull(youTubePlayer, "youTubePlayer");
            VideoBottomSheet.this.youTubePlayer = youTubePlayer;

            if (videoKey != null) {
                // The second argument is the start time in seconds, so playback begins at the
                // start of the video.
                youTubePlayer.loadVideo(videoKey, 0f);
            }
        }
    };

    /**
     * The values travel in a Bundle so that they are restored when the fragment is recreated;
     * either value may be null.
     */
    public static VideoBottomSheet newInstance(String vidTitle, String videoKey) {
        VideoBottomSheet fragment = new VideoBottomSheet();
        Bundle args = new Bundle();
        args.putString("KEY_TITLE", vidTitle);
        args.putString("KEY_VIDEO_KEY", videoKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments leave title and videoKey null; a null key skips all of the player
        // setup in onViewCreated.
        title = getArguments() == null ? null : getArguments().getString("KEY_TITLE");
        videoKey = getArguments() == null ? null : getArguments().getString("KEY_VIDEO_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_bottom_sheet_youtube_video, container, false);
        // The barrier id comes from the chucker library's R class rather than the app's; the
        // lookups run in order, and id names the current one for the exception below.
        int id = com.chuckerteam.chucker.R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, com.chuckerteam.chucker.R.id.barrier);
        if (barrier != null) {
            id = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                id = R.id.img_community_play_video;
                ImageView imgPlayVideo = (ImageView) ViewBindings.findChildViewById(view, R.id.img_community_play_video);
                if (imgPlayVideo != null) {
                    id = R.id.img_community_thumbnail;
                    ImageView imgThumbnail = (ImageView) ViewBindings.findChildViewById(view, R.id.img_community_thumbnail);
                    if (imgThumbnail != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            id = R.id.youtube_player_view;
                            YouTubePlayerView playerView = (YouTubePlayerView) ViewBindings.findChildViewById(view,
                                    R.id.youtube_player_view);
                            if (playerView != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new VideoPlayerBinding(root, barrier, btnClose, imgPlayVideo, imgThumbnail,
                                        tvTitle, playerView);
                                NullChecks.checkNotNullMessage(root, "binding.root");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required view that was not found.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NullChecks.checkParameterNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding.titleText.setText(title);
        // Clicks on the close image go to a DispatchClickListener built around this fragment.
        binding.imageView.setOnClickListener(new DispatchClickListener(this));

        if (videoKey != null) {
            YouTubePlayer player = youTubePlayer;
            // youTubePlayer is cleared when the view is destroyed, so each new view initializes
            // its own player; a ready player only loads the video again.
            if (player == null) {
                // controls(0) turns off the player's own controls, with their YouTube, fullscreen
                // and title elements; the player view of this library version draws no UI of its own.
                IFramePlayerOptions options = new IFramePlayerOptions.Builder().controls(0).build();
                // The boolean is the library's handleNetworkEvents flag, so the view itself reacts
                // to connectivity changes.
                binding.playerView.initialize(playerListener, true, options);
            } else {
                // The 0 is also the start time in seconds.
                player.loadVideo(videoKey, 0);
            }
        }
        // The player view follows this fragment's view lifecycle.
        getViewLifecycleOwner().getLifecycle().addObserver(binding.playerView);

        if (getDialog() != null) {
            this.getDialog().setOnShowListener(BottomSheetShowListener.VARIANT_16);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this, a recreated view would call loadVideo on the old view's player, and its
        // own player view would never be initialized.
        youTubePlayer = null;
    }
}
