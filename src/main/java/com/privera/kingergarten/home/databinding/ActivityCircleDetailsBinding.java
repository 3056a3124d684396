/*
 * Declares the typed binding for the circle details layout. It holds public final handles to the
 * layout's eighteen named views, each set once by the constructor. Its static factories either
 * inflate the layout or attach to a view that is already inflated. The factories without a
 * component argument fall back to DataBindingUtil's default component and delegate to the
 * overloads that take one. ActivityCircleDetailsBindingImpl supplies the views by pulling them out
 * of the array built from the layout.
 */
package com.privera.kingergarten.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.privera.kingergarten.home.R;

public abstract class ActivityCircleDetailsBinding extends ViewDataBinding {

    @NonNull
    public final com.privera.kingergarten.home.audio.AudioPlayer audioPlayer;
    @NonNull
    public final android.widget.ImageView commentIconView;
    @NonNull
    public final com.privera.kingergarten.home.widget.circle.HomeCommentListView commentListView;
    @NonNull
    public final android.widget.RelativeLayout commentLayout;
    @NonNull
    public final com.privera.kingergarten.home.widget.circle.HomeExpandTextView contentView;
    @NonNull
    public final android.widget.EditText inputEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView labelRecyclerView;
    @NonNull
    public final android.widget.ImageView moreIconView;
    @NonNull
    public final android.widget.ImageView praiseIconView;
    @NonNull
    public final com.privera.kingergarten.home.widget.circle.HomePraiseListView praiseListView;
    @NonNull
    public final android.widget.TextView publisherView;
    @NonNull
    public final com.privera.kingergarten.home.widget.DPTextView sendTextView;
    @NonNull
    public final android.widget.TextView timeView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout editBodyLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.privera.kingergarten.common.view.CommonHeaderView topBarView;
    @NonNull
    public final xyz.doikki.videoplayer.player.VideoView videoPlayer;

    /**
     * _localFieldCount is the number of observable slots the subclass will register. The view
     * arguments are stored as given, without null checks.
     */
    public ActivityCircleDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.privera.kingergarten.home.audio.AudioPlayer audioPlayer,
        android.widget.ImageView commentIconView,
        com.privera.kingergarten.home.widget.circle.HomeCommentListView commentListView,
        android.widget.RelativeLayout commentLayout,
        com.privera.kingergarten.home.widget.circle.HomeExpandTextView contentView,
        android.widget.EditText inputEditText,
        androidx.recyclerview.widget.RecyclerView labelRecyclerView,
        android.widget.ImageView moreIconView,
        android.widget.ImageView praiseIconView,
        com.privera.kingergarten.home.widget.circle.HomePraiseListView praiseListView,
        android.widget.TextView publisherView,
        com.privera.kingergarten.home.widget.DPTextView sendTextView,
        android.widget.TextView timeView,
        androidx.constraintlayout.widget.ConstraintLayout editBodyLayout,
        androidx.core.widget.NestedScrollView scrollView,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.privera.kingergarten.common.view.CommonHeaderView topBarView,
        xyz.doikki.videoplayer.player.VideoView videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioPlayer = audioPlayer;
        this.commentIconView = commentIconView;
        this.commentListView = commentListView;
        this.commentLayout = commentLayout;
        this.contentView = contentView;
        this.inputEditText = inputEditText;
        this.labelRecyclerView = labelRecyclerView;
        this.moreIconView = moreIconView;
        this.praiseIconView = praiseIconView;
        this.praiseListView = praiseListView;
        this.publisherView = publisherView;
        this.sendTextView = sendTextView;
        this.timeView = timeView;
        this.editBodyLayout = editBodyLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.topBarView = topBarView;
        this.videoPlayer = videoPlayer;
    }

    @NonNull
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params apply. Use the
        // three-argument overload to inflate against a container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal hands the work to DataBindingUtil, which builds the binding class
        // generated for R.layout.activity_circle_details. The cast relies on that class extending
        // this one.
        return (ActivityCircleDetailsBinding)inflateInternal(inflater, R.layout.activity_circle_details, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the new tree is also added
        // to root.
        return (ActivityCircleDetailsBinding)inflateInternal(inflater, R.layout.activity_circle_details, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ActivityCircleDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The same as the four-argument overload, using the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCircleDetailsBinding bind(@NonNull View view) {
        // For a view already inflated from this layout, for example by setContentView, using the
        // default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCircleDetailsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // DataBindingUtil returns the binding already tagged on the view if there is one.
        // Otherwise it builds a new binding for this layout id.
        return (ActivityCircleDetailsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_circle_details);
    }
}
