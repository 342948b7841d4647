/*
 * Drives FiretechApp through a Compose test rule to check both result layouts, the time formatting
 * and where each button navigates. Every test keeps the reward "GOLDEN_TROPHY" and changes only
 * the score, the total and the time.
 */
package com.company.firetech

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test

class FiretechAppTest {
    @get:Rule
    val rule = createComposeRule()

    private fun show(score: Int, totalQuestions: Int) =
        rule.setContent { FiretechApp(score, totalQuestions, 210, "GOLDEN_TROPHY") }

    /**
     * The content is rendered once, the button is clicked, and the destination's title text proves
     * that navigation happened.
     */
    private fun assertButtonOpens(score: Int, button: String, title: String) {
        show(score, 10)
        rule.runOnUiThread { rule.onNodeWithText(button).performClick() }
        rule.onNodeWithText(title).assertIsDisplayed()
    }

    @Test
    fun passLayoutShowsScoreTimeAndReward() {
        // 210 seconds is 3 minutes 30 seconds, shown as "03:30", and the reward's underscore is
        // expected to appear as a space.
        show(8, 10)
        listOf("Congratulations!", "8 / 10", "03:30", "GOLDEN TROPHY").forEach { rule.onNodeWithText(it).assertIsDisplayed() }
        rule.onNodeWithText("Better Luck Next Time").assertDoesNotExist()
    }

    @Test
    fun failLayoutShowsScoreAndNoReward() {
        show(2, 10)
        rule.onNodeWithText("Better Luck Next Time").assertIsDisplayed()
        rule.onNodeWithText("2 / 10").assertIsDisplayed()
        rule.onNodeWithText("GOLDEN TROPHY").assertDoesNotExist()
    }

    @Test
    fun reviewButtonOpensReview() = assertButtonOpens(8, "REVIEW YOUR ANSWERS", "Review")

    @Test
    fun retakeOpensDashboard() = assertButtonOpens(8, "RETAKE (MVP: Not Allowed)", "Dashboard")

    @Test
    fun practiceAgainOpensDashboard() = assertButtonOpens(2, "PRACTICE AGAIN (MVP: Disabled)", "Dashboard")

    @Test
    fun passMarkRoundsDownAndMinutesGoPastTen() {
        // The values are held in snapshot state so the loop can recompose the same content without
        // calling setContent a second time.
        var result by mutableStateOf(7 to 10)
        rule.setContent { FiretechApp(result.first, result.second, 650, "GOLDEN_TROPHY") }
        // 650 seconds is 10 minutes 50 seconds, so the minutes field must keep both digits.
        rule.onNodeWithText("10:50").assertIsDisplayed()
        // 7 of 10 passes and 6 of 10 fails, so the pass mark lies between those two scores, and a
        // total of zero is expected to pass.
        for ((score, total, passes) in listOf(Triple(7, 10, true), Triple(6, 10, false), Triple(0, 0, true))) {
            result = score to total
            // Lets recomposition finish before the assertion reads the tree.
            rule.waitForIdle()
            if (passes) rule.onNodeWithText("Congratulations!").assertIsDisplayed()
            else rule.onNodeWithText("Better Luck Next Time").assertIsDisplayed()
        }
    }
}
