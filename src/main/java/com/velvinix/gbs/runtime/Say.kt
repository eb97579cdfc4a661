/*
 * Applies KotlinAspect's before-advice by hand on each say call, then prints its own line.
 */
package com.velvinix.gbs.runtime

import org.aspectj.lang.JoinPoint
import org.aspectj.runtime.reflect.Factory

private var sayStaticPart: JoinPoint.StaticPart? = null

private fun initStaticPart() {
    val f = Factory("Say.kt", Say::class.java)
    sayStaticPart = f.makeSJP("method-execution", f.makeMethodSig("11", "say", "com.velvinix.gbs.runtime.Say", "", "", "", "void"), 6)
}

class Say {
    fun say() {
        val joinPoint = Factory.makeJP(sayStaticPart, this, this)
        // Throws NoAspectBoundException if the aspect failed to initialise.
        val aspect = KotlinAspect.getInstance()
        aspect.onBeforeSay(joinPoint)
        println("=========> ok...")
    }

    companion object {

        init {
            // Builds the shared static part when Say is initialised, so it exists before any say
            // call.
            initStaticPart()
        }

    }
}
