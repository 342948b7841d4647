/*
 * Opens a desktop Compose window sized like a phone and shows a quiz result built from four
 * command-line arguments. main parses the arguments and passes them to FiretechApp. FiretechApp
 * starts a navigation host on the "result" route and hands the nav controller to the result
 * screen, so its buttons can switch to the "review" or "dashboard" route, each of which shows only
 * a title.
 */
package com.company.firetech

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.company.firetech.ui.quiz.ResultScreen
import com.company.firetech.ui.theme.BackgroundOffWhite
import com.company.firetech.ui.theme.FiretechTheme
import com.company.firetech.ui.theme.TextPrimary

/** Starts the app with the result's values: score totalQuestions timeTakenSeconds rewardTitle. */
fun main(args: Array<String>) = application {
    Window(
        onCloseRequest = ::exitApplication,
        title = "Firetech",
        state = rememberWindowState(size = DpSize(393.dp, 851.dp))
    ) {
        // Arguments are read by position with no checks: fewer than four throws an index
        // exception, and a non-integer in the first three throws NumberFormatException.
        FiretechApp(args[0].toInt(), args[1].toInt(), args[2].toInt(), args[3])
    }
}

/** The app's nav graph: the result screen, and the "review" and "dashboard" routes its buttons open. */
@Composable
fun FiretechApp(score: Int, totalQuestions: Int, timeTakenSeconds: Int, rewardTitle: String) {
    FiretechTheme {
        val navController = rememberNavController()
        // These route strings must match the ones ResultScreen navigates to, and the back stack
        // begins at "result".
        NavHost(navController = navController, startDestination = "result") {
            composable("result") { ResultScreen(navController, score, totalQuestions, timeTakenSeconds, rewardTitle) }
            composable("review") { TitleScreen("Review") }
            composable("dashboard") { TitleScreen("Dashboard") }
        }
    }
}

/** Stands in for a screen that is not part of this code: only its title. */
@Composable
private fun TitleScreen(title: String) {
    Box(Modifier.fillMaxSize().background(BackgroundOffWhite), contentAlignment = Alignment.Center) {
        Text(text = title, color = TextPrimary)
    }
}
