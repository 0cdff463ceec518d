/*
 * Shows users in a RecyclerView as rows of avatar and name. Tapping an avatar posts that user's
 * room id on an event bus and plays a scale animation. The adapter keeps the caller's list by
 * reference: the caller changes the list and then calls refresh so the view redraws. Binding loads
 * the avatar with Glide and applies a bold typeface; the typeface and the animation are each
 * loaded once and shared by all rows.
 */
package com.prilelix.sniffy.users;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prilelix.sniffy.R;
import com.prilelix.sniffy.locationservice.RoomIdHolder;
import com.prilelix.util.bus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserListAdapter extends RecyclerView.Adapter{

    private List<UserItem> users;
    private final EventBus eventBus;
    private Typeface typeface;
    Animation scaleAnimation;

    public UserListAdapter(List<UserItem> users,EventBus eventBus){
        this.users = users;
        this.eventBus = eventBus;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createUserViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because every holder comes from createUserViewHolder; viewType is never
        // used to pick another kind of holder.
        bindUser((UserViewHolder) holder,position);
    }

    public void bindUser(final UserViewHolder holder, final int position){


        final UserItem user = users.get(position);

        // Loaded lazily on the first bind, when a view context is available, and then reused for
        // every row.
        if (scaleAnimation == null) {
            scaleAnimation = AnimationUtils.loadAnimation(holder.avatar.getContext(), R.anim.scale);
        }

        if (typeface == null){
            typeface = Typeface.createFromAsset(holder.name.getContext().getAssets(), "fonts/NevisBold.ttf");
        }

        // Without an image URL the load is of null, which clears the image (and any load still
        // pending) that a recycled row holds.
        Glide.with(holder.avatar.getContext()).load(user.getImageUrl()).into(holder.avatar);

        holder.name.setText(user.getName());
        holder.name.setTypeface(typeface);

        // A new listener is set on each bind, so a recycled row sends the room id of the user it
        // now shows, not the one it held before.
        holder.avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // With no observers the event is skipped, but the tap animation still plays.
                if (eventBus.hasObservers()) {
                    eventBus.send(new RoomIdHolder(user.getRoomId()));
                }

                view.startAnimation(scaleAnimation);
            }
        });
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType){

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_container, parent, false);

        return new UserViewHolder(v);
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView avatar;
        public TextView name;

        public UserViewHolder(View v) {
            super(v);
            avatar = (CircleImageView) v.findViewById(R.id.userImage);
            name = (TextView) v.findViewById(R.id.userName);
        }
    }

}
