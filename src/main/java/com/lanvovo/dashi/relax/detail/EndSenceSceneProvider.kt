/*
 * Function object that always returns the same Scene passed in at construction.
 */
package com.lanvovo.dashi.relax.detail

import com.bytedance.scene.Scene

internal class EndSenceSceneProvider(val scene: Scene) : () -> Scene {
    override fun invoke(): Scene = scene
}
