package app.weather.ui

import S.d_2

/** The composable lambdas that hold no captures, made once: the contents of ContentLambda1's cards. */
object ComposableLambdas {
    /** The scout's scoring method (ContentLambda1 19). */
    @JvmField
    val fullWidthCardContent = d_2(-1546315563, ContentLambda1(19), false)

    /** The notice that no point passes the filter (ContentLambda1 17). */
    @JvmField
    val itemCardContent = d_2(1170263404, ContentLambda1(17), false)
}
