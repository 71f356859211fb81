package com.lanvovo.dashi.live.room.widget.animation;

public class AnimationBlock {
}
