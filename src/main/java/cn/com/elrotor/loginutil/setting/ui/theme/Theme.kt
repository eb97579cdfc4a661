/*
 * Wraps composable content in MaterialTheme with its default colours, typography and shapes.
 * ThemeTemp only forwards to SettingTheme, so both look the same.
 */
package cn.com.elrotor.loginutil.setting.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The theme of the Compose settings screen: the Material defaults.
 */
@Composable
fun SettingTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/**
 * The same theme for the previews of the settings' parts.
 */
@Composable
fun ThemeTemp(content: @Composable () -> Unit) {
    SettingTheme(content)
}
