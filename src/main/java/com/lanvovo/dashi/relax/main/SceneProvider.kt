/*
 * Returns the same Scene given to the constructor on every call.
 */
package com.lanvovo.dashi.relax.main

import com.bytedance.scene.Scene

open class SceneProvider(private val scene : Scene) : ()->Scene {
    override fun invoke(): Scene {
        return scene
    }
}
