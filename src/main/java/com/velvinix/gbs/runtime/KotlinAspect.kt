/*
 * Declares an AspectJ aspect whose before-advice prints a line ahead of Say.say, and keeps it as a
 * singleton. The companion creates the instance during class initialisation.
 */
package com.velvinix.gbs.runtime

import org.aspectj.lang.JoinPoint
import org.aspectj.lang.NoAspectBoundException
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Before

@Aspect
class KotlinAspect {

    @Before("execution(* com.velvinix.gbs.runtime.Say.say(..))")
    fun onBeforeSay(joinPoint: JoinPoint) {
        println("=====> hookKotlin...")
    }

    companion object {
        @JvmField
        var instance: KotlinAspect? = null
        private var initError: Throwable? = null

        init {
            try {
                createInstance()
            } catch (e: Throwable) {
                // The failure is kept so getInstance can pass it as the cause of its exception.
                initError = e
            }
        }

        private fun createInstance() {
            instance = KotlinAspect()
        }

        @JvmStatic
        fun getInstance(): KotlinAspect {
            // Every call hands back the one instance made during initialisation.
            return instance ?: throw NoAspectBoundException("com.velvinix.gbs.runtime.KotlinAspect", initError)
        }

        @JvmStatic
        fun isBound(): Boolean {
            return instance != null
        }
    }
}
