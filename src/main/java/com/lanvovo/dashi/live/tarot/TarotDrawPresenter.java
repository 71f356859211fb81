/*
 * Runs a three-card tarot draw as a chain of card animations. drawCards deals 20 cards and loads
 * the three drawn images; tapping the deck calls stop, whose spin ends in init, which splits the
 * deck into three piles and shuffles them through animation groups that each hand off to a
 * StepCallback once every card has finished. The last shuffle step calls setViews, which fans out
 * 71 clickable cards. Each pick runs attachView, which flips the card, shows its image and moves
 * it to a slot; the third pick reveals the results and fires AnimationCallback. recycle resets
 * state for another draw.
 */
package com.lanvovo.dashi.live.tarot;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.lanvovo.dashi.live.LiveRoomTracker;
import com.lanvovo.dashi.live.R;
import com.lanvovo.dashi.live.room.model.TarotModel;
import com.talvavan.lingjidashi.base.lib.ActivityHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mmc.image.ImageLoadCallback;
import mmc.image.ImageLoader2;
import oms.mmc.util.OnDebouncedClickListener;

public class TarotDrawPresenter implements TarotPresenter{
    private Activity activity;
    private TarotLayout tarotLayout;
    private ConstraintLayout cardsLayout;
    private LinearLayout breathTip;
    private TextView tipInfo;
    private Group decorator;
    private TextView card1Content, card2Content, card3Content;

    // Handler used to post the delayed end callback after the third card is shown
    private ActivityHandler handler;

    /**
     * Null until the third pick lands in attachView; from then on it is the very list passed to
     * drawCards, not a copy.
     */
    private  List<TarotModel> models;
    /**
     * Keyed by draw position 0 to 2, and an entry appears only when that image load succeeds;
     * attachView reads key step - 1.
     */
    private Map<Integer, Bitmap> bitmaps = new HashMap<>();
    private String question = "";

    /**
     * Set when a pick starts and cleared when its card reaches its slot, so card clicks are
     * ignored mid-animation. A click after the third pick sets it and returns early, so it stays
     * set until recycle.
     */
    private boolean locked;

    /**
     * True from the moment a flip passes 90 degrees until the card settles in its slot; it also
     * blocks clicks.
     */
    private boolean faceUp;
    /**
     * Number of cards picked so far, 0 to 3; recycle puts it back to 0.
     */
    private int step;
    /**
     * Created once together with handler; when run it calls callback.onEnd.
     */
    private Runnable hideRunnable;

    /**
     * The three piles init builds from the deck; they are package-visible so the step classes can
     * pass them to the next animation.
     */
    List<TarotView> leftCards = new ArrayList<>(), middleCards = new ArrayList<>(), rightCards = new ArrayList<>();
    private AnimationCallback callback;
    /**
     * Kept from drawCards and copied into models only when the third card lands.
     */
    private List<TarotModel> drawnModels;
    /**
     * 200 dp in pixels, passed as yOffset to every scaleAndSlideCards call.
     */
    float baseOffset;

    /**
     * Computes baseOffset and resolves every view under parent by id once, before any draw starts.
     */
    public TarotDrawPresenter(Activity activity, ConstraintLayout parent) {
        this.activity = activity;
        this.baseOffset = dpToPx(200);
        tarotLayout = parent.findViewById(R.id.tarot_layout);
        cardsLayout = parent.findViewById(R.id.tarot_layout_cards);
        breathTip = parent.findViewById(R.id.tarot_breath_tip);
        tipInfo = parent.findViewById(R.id.tarot_tip_info);
        decorator = parent.findViewById(R.id.group_decorator);
        card1Content = parent.findViewById(R.id.tarot_card_1_content);
        card2Content = parent.findViewById(R.id.tarot_card_2_content);
        card3Content = parent.findViewById(R.id.tarot_card_3_content);
    }

    private void setText(String name, TextView card1Content) {
        card1Content.setText(name);
    }

    /**
     * Gives every card the same size and a diagonal stack offset of 1 px per place counted from
     * the end. With three cards the margins are 3, 2 and 1 px, so the first card sits furthest
     * from the corner. Any earlier layout params are replaced.
     */
    final void layoutCards(List<TarotView> cards, int width, int height) {
        int count = cards.size();
        for (int i = 0; i < count; i++) {
            TarotView tarotView = cards.get(i);
            int offset = 1;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.topMargin = layoutParams.leftMargin = (count - i) * offset;
            tarotView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Moves a flipped card to its slot. Index 0, 1 and 2 give a target translationX of -300, 0 and
     * 300 dp. The card also drops 330 dp below its current translationY, over 500 ms.
     */
    private void moveCard(TarotView card, int index, Animator.AnimatorListener listener) {
        ObjectAnimator translationX = ObjectAnimator.ofFloat(card, "translationX", dpToPx(-300 + index * 300));
        ObjectAnimator translationY = ObjectAnimator.ofFloat(card, "translationY", card.getTranslationY() + dpToPx(330));
        AnimatorSet set = new AnimatorSet();
        set.playTogether(translationX, translationY);
        set.setDuration(500);
        set.addListener(listener);
        set.start();
    }

    final int dpToPx(float dp) {
        return TarotView.dpToPx(dp);
    }

    /**
     * Shared end counter for every animated group; each group method resets it to 0 before
     * starting. Two groups must therefore not animate at the same time, or their end counts would
     * add up in one counter.
     */
    private int finishedCount;
    /**
     * Scales each card via TarotView.scaleCard and calls cb once, after the last card's animation
     * ends; with an empty list cb is never called.
     */
    private void scaleCards(final List<TarotView> list, float from, float to, final StepCallback cb) {
        finishedCount = 0;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishedCount += 1;
                // list.size() is read on every end, so the list must not change while the group
                // runs.
                if ( finishedCount == list.size() ) cb.next();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

            }
        };
        for (int i = 0; i < list.size(); i++) {
            TarotView view = list.get(i);
            view.scaleCard(from, to, listener);
        }
    }

    /**
     * Raises the pile above the others and scales it up, then hands it to FlipStep, which slides
     * it and merges it with the middle pile.
     */
    private void pulseCards(final List<TarotView> list) {
        for (TarotView v: list) {
            v.bringToFront();
        }
        scaleCards(list, 1, 1.1f, new FlipStep(this, list));
    }

    /**
     * Scales the pile up, then slides it with scaleYFrom 1 and starts the left pile's pulse.
     * GatherInnerStep calls this with the right pile.
     */
    final void spreadCards(final List<TarotView> list) {
        scaleCards(list, 1, 1.1f, new StepCallback() {
            @Override
            public void next() {
                scaleAndSlideCards(list, 1.1f, 1, 1, baseOffset, new StepCallback() {
                    @Override
                    public void next() {
                        pulseCards(leftCards);
                    }
                });
            }
        });
    }

    /**
     * Runs TarotView.scaleAndSlide on every card with the same arguments and calls callback once
     * all of them have ended. Callers in this package pass scaleYFrom as 1 or -1 and yOffset as
     * baseOffset.
     */
    final void scaleAndSlideCards(final List<TarotView> list,
                            float scaleXFrom, float scaleXTo,
                            float scaleYFrom,
                            float yOffset,
                            final StepCallback callback) {
        finishedCount = 0;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishedCount += 1;
                if ( finishedCount == list.size() ) callback.next();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        };

        for (int i = 0; i < list.size(); i++) {
            TarotView view = list.get(i);
            view.scaleAndSlide(scaleXFrom, scaleXTo, scaleYFrom, yOffset, listener);
        }
    }

    /**
     * Same counting pattern using TarotView.slideX; size is captured once, so cb runs after
     * exactly that many ends.
     */
    private void slideCards(final List<TarotView> list,
                            float scaleFrom, float scaleTo,
                            final StepCallback cb) {
        finishedCount = 0;
        final int size = list.size();
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                finishedCount += 1;
                if ( finishedCount == size ) {
                    cb.next();
                }
            }
        };

        for (int i = 0; i < size; i++) {
            TarotView view = list.get(i);
            view.slideX(listener, scaleFrom, scaleTo);
        }
    }

    /**
     * Merges two piles into one new list, restacks it in that order, raises it and scales it up.
     * SpreadStep then slides it and MergeInnerStep gathers all three piles. FlipInnerStep calls
     * this with the middle pile first and the left pile second.
     */
    final void gatherPair(final List<TarotView> left, final List<TarotView> right) {
        final List<TarotView> list = new ArrayList<>();
        list.addAll(left);
        list.addAll(right);
        layoutCards(list, dpToPx(150), dpToPx(255));
        for (TarotView t: list) {
            t.bringToFront();
        }
        scaleCards(list, 1, 1.1f, new SpreadStep(this, list, left, right));
    }

    /**
     * First shuffle stage, started from init with the middle and right piles. It scales both piles
     * together; GatherStep then restacks the first pile and slides the combined list, and
     * GatherInnerStep goes on with the second pile.
     */
    private void gatherPairSlide(final List<TarotView> left, final List<TarotView> right) {
        final List<TarotView> list = new ArrayList<>();
        list.addAll(left);
        list.addAll(right);
        scaleCards(list, 1, 1.1f, new GatherStep(this, left, list, right));
    }

    /**
     * Final shuffle stage: restacks all piles as one deck in the order given, slides it, then
     * replaces it with the fan through setViews. MergeInnerStep passes the right, middle and left
     * piles in that order.
     */
    final void gatherThree(final List<TarotView> left, final List<TarotView> middle, final List<TarotView> right) {
        List<TarotView> list = new ArrayList<>();
        list.addAll(left);
        list.addAll(middle);
        list.addAll(right);
        layoutCards(list, dpToPx(150), dpToPx(255));
        slideCards(list, -1, 0, new StepCallback() {
            @Override
            public void next() {
                setViews(list);
            }
        });
    }

    /**
     * One stage hand-off in the shuffle chain; each next() starts the following animation group.
     */
    interface StepCallback {
        void next();
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public List<TarotModel> getModels() {
        return models;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * models is the list given to drawCards, so this empties that caller's list too; before the
     * third pick it does nothing.
     */
    public void clearModels() {
        if (models != null) {
            models.clear();
        }
    }

    /**
     * Splits the deck by child index into three piles. With 20 children the pile size is 20 / 3 =
     * 6, so indices 0 to 5 go left, 6 to 12 middle (both bounds included) and 13 to 19 right. The
     * left pile is only restacked here; the middle and right piles start the shuffle chain.
     */
    @Override
    public void init() {
        int count = tarotLayout.getChildCount();
        // This local shadows the step field, which stays untouched.
        int step = count / 3;
        for (int i = 0; i < count; i++) {
            TarotView child = (TarotView)tarotLayout.getChildAt(i);
            if (i < step) {
                leftCards.add(child);
            } else if (i >= step && i <= step*2) {
                middleCards.add(child);
            } else {
                rightCards.add(child);
            }
        }
        layoutCards(leftCards, dpToPx(150), dpToPx(255));
        gatherPairSlide(middleCards, rightCards);
    }

    @Override
    public void attachView(final TarotView view) {

        locked = true;
        // Set before this guard, so a click after the third pick leaves clicks blocked until
        // recycle.
        if (step == 3) return;
        view.setClickable(false);
        faceUp = false;
        // step now counts this pick, so step - 1 is its 0-based position for both the bitmap key
        // and the slot.
        ++step;
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 0);
        // Start values combine the current translation, the card's layout margin and a 30 dp
        // shift; set1 animates from there back to 0 while straightening the rotation.
        float x = view.getTranslationX() - dpToPx(30) + ((RelativeLayout.LayoutParams)view.getLayoutParams()).leftMargin;
        float y = view.getTranslationY() - dpToPx(30) + ((RelativeLayout.LayoutParams)view.getLayoutParams()).topMargin;
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", x, 0);
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", y, 0);

        AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(rotate, translationX, translationY);

        // Drops 300 dp while growing to 1.9x; the card is raised to the top as the drop starts so
        // it passes over the fan.
        ObjectAnimator drop = ObjectAnimator.ofFloat(view, "translationY", 0, dpToPx(300));
        drop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                view.bringToFront();
            }
        });
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.9f);

        AnimatorSet set2 = new AnimatorSet();
        set2.play(drop).with(scaleX).with(scaleY);

        ObjectAnimator rotateY = ObjectAnimator.ofFloat(view, "rotationY", 0, 180);
        rotateY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)animation.getAnimatedValue();
                // Past 90 degrees the face image replaces the back for the rest of the turn; this
                // block runs on every later frame, not just once.
                if (value > 90) {
                    faceUp = true;
                    view.setImageBitmap(bitmaps.get(step - 1));
                    view.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        AnimatorSet finalSet = new AnimatorSet();

        rotateY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The slot index is read when the turn ends; locked keeps step from changing in
                // between.
                moveCard(view, step - 1, new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Only on the third card: shows the results, schedules callback.onEnd 2000
                        // ms later, calls onStart now and publishes the drawn models.
                        if (step == 3) {
                            cardsLayout.setVisibility(View.VISIBLE);
                            decorator.setVisibility(View.VISIBLE);
                            // The handler and runnable are created once and reused on later draws;
                            // recycle removes a pending runnable.
                            if (handler == null) {
                                handler = new ActivityHandler(activity);
                                hideRunnable = () -> recordHint();
                            }
                            handler.postDelayed(hideRunnable, 2000);
                            if (callback != null) {
                                callback.onStart();
                            }
                            models = drawnModels;
                        }
                        switch (step) {
                            case 1:
                                card1Content.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                card2Content.setVisibility(View.VISIBLE);
                                break;
                            case 3:
                                card3Content.setVisibility(View.VISIBLE);
                                break;
                            default:
                                break;
                        }
                        // Re-enables picks once the card has reached its slot.
                        locked = false;
                        faceUp = false;
                    }

                    private void recordHint() {
                        callback.onEnd();
                    }
                });
            }
        });

        // The phases run one after another: straighten (set1), then drop and grow (set2), then
        // turn (rotateY). setDuration gives each phase 1000 ms.
        finalSet.play(set2).after(set1).before(rotateY);
        finalSet.setDuration(1000);
        finalSet.start();
    }

    /**
     * Needs at least three models: indices 0 to 2 set the three result texts and start the three
     * image loads. Images arrive in bitmaps asynchronously, under the same index as their model.
     */
    @Override
    public void drawCards(List<TarotModel> models, AnimationCallback callback) {
        this.callback = callback;
        this.drawnModels = models;
        // Clears the previous deck and piles before dealing 20 fresh cards of 150 x 255 dp.
        tarotLayout.removeAllViews();
        leftCards.clear();
        middleCards.clear();
        rightCards.clear();
        tarotLayout.addTarotCards(20, dpToPx(1), dpToPx(2), dpToPx(150), dpToPx(255));
        TarotModel m = models.get(0);
        card1Content.setText(m.getName().concat(m.getFaceText()));
        ImageLoader2.getInstance().load(activity, m.getImage(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                bitmaps.put(0, bitmap);
            }

            @Override
            public void onFail() {

            }
        });
        m = models.get(1);
        card2Content.setText(m.getName().concat(m.getFaceText()));
        ImageLoader2.getInstance().load(activity, m.getImage(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                bitmaps.put(1, bitmap);
            }

            @Override
            public void onFail() {

            }
        });
        m = models.get(2);
        card3Content.setText(m.getName().concat(m.getFaceText()));
        ImageLoader2.getInstance().load(activity, m.getImage(), new ImageLoadCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                bitmaps.put(2, bitmap);
            }

            @Override
            public void onFail() {

            }
        });
        breathTip.setVisibility(View.VISIBLE);
        tipInfo.setText(R.string.live_room_tarot_draw);
        // One debounced tap starts the shuffle; the listener removes itself so a second tap cannot
        // restart it.
        tarotLayout.setOnClickListener(new OnDebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                LiveRoomTracker.trackTarotLiveShuffleCardsClick(activity);
                breathTip.setVisibility(View.GONE);
                tipInfo.setText(R.string.live_room_tarot_breath);
                tarotLayout.setOnClickListener(null);
                stop();
            }
        });

    }

    /**
     * onStart fires when the third card lands, and onEnd fires 2000 ms after that.
     */
    public interface AnimationCallback {
        void onStart();
        void onEnd();
    }

    /**
     * Rebuilds the layout with 71 cards of 120 x 180 dp, each rotated 75 - 2.1 * i degrees, so the
     * fan runs from 75 degrees at i = 0 to -72 degrees at i = 70. Click handlers are attached only
     * after every deal animation has ended, so no card can be picked mid-deal.
     */
    @Override
    public void setViews(List<TarotView> cards) {
        tarotLayout.removeAllViews();
        tarotLayout.addTarotCards(71, 1, 1, dpToPx(120), dpToPx(180));
        finishedCount = 0;
        final int childCount = tarotLayout.getChildCount();
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ++finishedCount;
                if (finishedCount == childCount) {
                    for (int i = 0; i < childCount; i++) {
                        final TarotView view = (TarotView) tarotLayout.getChildAt(i);
                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Picks are ignored while a card is flipping or moving.
                                if (!faceUp && !locked) {
                                    LiveRoomTracker.trackTarotLiveChooseCardClick(activity);
                                    cardsLayout.setVisibility(View.VISIBLE);
                                    breathTip.setVisibility(View.GONE);
                                    attachView(view);
                                }
                            }
                        });
                    }
                    breathTip.setVisibility(View.VISIBLE);
                }
            }
        };
        for (int i = 0; i < childCount; i++) {
            TarotView view = (TarotView)tarotLayout.getChildAt(i);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)view.getLayoutParams();
            // Zero margins drop the stack offsets so every card starts from the same spot.
            params.topMargin = params.leftMargin = 0;
            view.setRotation(75 - i * 2.1f);
            view.dealCard(listener, i);
        }
    }

    /**
     * Spins every card in, passing i * 40 to spinIn, and runs init once all spins have ended. The
     * child count is read on every end, so the deck must stay unchanged meanwhile.
     */
    @Override
    public void stop() {
        finishedCount = 0;
        AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ++finishedCount;
                if (finishedCount == tarotLayout.getChildCount()) {
                    init();
                }
            }
        };

        for (int i = 0; i < tarotLayout.getChildCount(); i++) {
            TarotView view = (TarotView) tarotLayout.getChildAt(i);

            view.spinIn(i * 40, listener);
        }
    }

    /**
     * Resets for a new draw: empties the layout, piles and images, clears the flags and the pick
     * count, cancels a pending onEnd and hides the result views. models and drawnModels are left
     * as they are.
     */
    @Override
    public void recycle() {
        tarotLayout.removeAllViews();
        leftCards.clear();
        middleCards.clear();
        rightCards.clear();
        bitmaps.clear();
        faceUp = false;
        locked = false;
        step = 0;
        if (handler != null) handler.removeCallbacks(hideRunnable);
        cardsLayout.setVisibility(View.GONE);
        card1Content.setVisibility(View.INVISIBLE);
        card2Content.setVisibility(View.INVISIBLE);
        card3Content.setVisibility(View.INVISIBLE);
        breathTip.setVisibility(View.GONE);
    }

    /** The id of the tarot draw these cards belong to (the room's current draw). */
    private String currentId;

    public String getCurrentId() {
        return currentId;
    }

    public void setId(String id) {
        this.currentId = id;
    }
}
