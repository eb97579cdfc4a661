package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.R
import com.google.accompanist.pager.PagerState

/**
 * A dot with an indicator for [HorizontalPager]. The dot is large as [indicatorWidth] and [indicatorHeight] and
 * separates the dots the size of [indicatorSpacing]. If [indicatorHeight] is not set, the height is the same as
 * [indicatorWidth].
 *
 * @param pagerState The [PagerState] that provides the current page for the indicator.
 * @param pageCount The number of pages to display.
 * @param modifier The modifier for styling.
 * @param indicatorWidth The width of the large dot.
 * @param indicatorHeight The height of the large dot.
 * @param indicatorSpacing The spacing between two dots.
 */
@Composable
fun BannerHorizontalPagerIndicator(
    pagerState: PagerState,
    pageCount: Int,
    modifier: Modifier = Modifier,
    indicatorWidth: Dp = 8.dp,
    indicatorHeight: Dp = indicatorWidth,
    indicatorSpacing: Dp = indicatorWidth,
) {
    // Pixel values feed the offset lambda, which must return an IntOffset, so both sizes are
    // rounded once per composition.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val indicatorSpacingPx = LocalDensity.current.run { indicatorSpacing.roundToPx() }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(indicatorSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With pageCount of zero no dots are drawn, but the focused dot still shows at offset
            // 0.
            repeat(pageCount) {
                Image(
                    painter = painterResource(id = R.mipmap.icon_banner_unfocus),
                    contentDescription = null,
                    modifier = Modifier.size(indicatorWidth, indicatorHeight)
                )
            }
        }

        // The focused dot is drawn over the row of unfocused dots; it is a sibling in the Box, not
        // part of the Row, so it can slide freely.
        Image(
            painter = painterResource(id = R.mipmap.icon_banner_focus),
            contentDescription = null,
            modifier = Modifier
                .offset {
                    // Bound the indicator's offset
                    // It should not move to a non-existent page or an endless pages
                    val page = if (pageCount > 0) pagerState.currentPage % pageCount else 0
                    val position = (page + pagerState.currentPageOffset)
                        .coerceIn(0f, (pageCount - 1).coerceAtLeast(0).toFloat())

                    // Each step is one dot plus one gap. With 8px dots and 8px spacing, position
                    // 2.5 gives x = 16 * 2.5 = 40px.
                    IntOffset(
                        x = ((indicatorWidthPx + indicatorSpacingPx) * position).toInt(),
                        y = 0
                    )
                }
                .size(indicatorWidth, indicatorHeight)
        )
    }


}
