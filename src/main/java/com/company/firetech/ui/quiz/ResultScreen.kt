/*
 * Shows the end-of-quiz result screen. ResultScreen takes the raw score, question count, elapsed
 * seconds and reward title, decides pass or fail and builds a mm:ss time string. It then draws a
 * shared header and passes those values to either the pass layout or the fail layout. Neither
 * layout keeps state: each renders what it is given and calls the NavController with a route
 * string when a button is tapped. The four previews run this whole path with fixed inputs so each
 * branch can be inspected.
 */
package com.company.firetech.ui.quiz

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.company.firetech.ui.theme.BackgroundOffWhite
import com.company.firetech.ui.theme.FireRed
import com.company.firetech.ui.theme.FiretechTheme
import com.company.firetech.ui.theme.SuccessGreen
import com.company.firetech.ui.theme.SurfaceWhite
import com.company.firetech.ui.theme.TextPrimary
import com.company.firetech.ui.theme.TextSecondary

/**
 * Every displayed value is derived from the parameters on each recomposition, so callers change
 * the screen only by passing new arguments.
 */
@Composable
fun ResultScreen(
    navController: NavController,
    score: Int,
    totalQuestions: Int,
    timeTakenSeconds: Int,
    rewardTitle: String
) {
    // 70% of the questions are needed to pass
    val passingScore = (totalQuestions * 0.7).toInt()
    // toInt truncates toward zero, so the threshold rounds down. With 5 questions, 3.5 becomes 3
    // and three correct answers pass. With 15 questions, about 10.5 becomes 10. With
    // totalQuestions of 0 the threshold is 0 and any non-negative score passes.
    val hasPassed = score >= passingScore

    // Integer division drops the remainder, so 90 seconds gives 1 minute.
    val minutes = timeTakenSeconds / 60
    // The remainder supplies the seconds part, so 90 % 60 gives 30.
    val seconds = timeTakenSeconds % 60
    // Each field is zero-padded to at least two digits, so 90 seconds shows as 01:30 and 650 as
    // 10:50. A minute count of 100 or more widens the first field, so 6000 seconds shows as
    // 100:00.
    val formattedTime = "%02d:%02d".format(minutes, seconds)

    // The larger bottom padding keeps the lowest buttons of either layout away from the screen
    // edge.
    Column(
        modifier = Modifier.Companion.fillMaxSize().background(BackgroundOffWhite)
            .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 48.dp),
        horizontalAlignment = Alignment.Companion.CenterHorizontally
    ) {

        // --- BRANDING HEADER ---
        Text(
            text = "FIRETECH",
            color = FireRed,
            fontWeight = FontWeight.Companion.Black,
            fontSize = 20.sp,
            letterSpacing = 1.sp,
            modifier = Modifier.Companion.padding(top = 24.dp, bottom = 24.dp)
        )

        // Only one of the two layouts is composed, so a change in hasPassed replaces the whole
        // body below the header.
        if (hasPassed) {
            // Only the pass branch receives rewardTitle.
            PassRewardUI(navController, rewardTitle, score, totalQuestions, formattedTime)
        } else {
            // The fail branch shows the same score and time as the pass branch but never sees the
            // reward title.
            FailUI(navController, score, totalQuestions, formattedTime)
        }
    }
}

/**
 * Stacks a heading, a gift tile, a score and time card, the reward name and three actions from top
 * to bottom.
 */
@Composable
fun PassRewardUI(
    navController: NavController,
    rewardTitle: String,
    score: Int,
    totalQuestions: Int,
    formattedTime: String
) {
    // --- PASS STATE UI ---
    Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
        Text(text = "Congratulations!", color = TextPrimary, fontSize = 28.sp, fontWeight = FontWeight.Companion.Bold)

        Spacer(modifier = Modifier.Companion.height(8.dp))

        Text(text = "You've unlocked a special reward", color = TextSecondary, fontSize = 16.sp)

        Spacer(modifier = Modifier.Companion.height(16.dp))

        // A fixed 120 dp square on a rounded white surface frames the emoji so its tile keeps the
        // same size on every device.
        Box(
            modifier = Modifier.Companion.size(120.dp).background(SurfaceWhite, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.Companion.Center
        ) {
            Text(text = "🎁", fontSize = 60.sp)
        }

        Spacer(modifier = Modifier.Companion.height(24.dp))

        // The score card here shows the score in SuccessGreen, while the fail layout shows it in
        // FireRed.
        Card(
            modifier = Modifier.Companion.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = SurfaceWhite)
        ) {
            Column(modifier = Modifier.Companion.padding(16.dp)) {
                // SpaceBetween pushes each label to the left edge and its value to the right edge
                // of the card.
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "SCORE",
                        color = TextSecondary,
                        fontWeight = FontWeight.Companion.Bold,
                        letterSpacing = 1.sp
                    )
                    Text(text = "$score / $totalQuestions", color = SuccessGreen, fontSize = 18.sp, fontWeight = FontWeight.Companion.Bold)
                }
                // The divider's vertical padding spaces the two rows apart. It is 12 dp here and
                // 16 dp in the fail card.
                Divider(modifier = Modifier.Companion.padding(vertical = 12.dp), color = Color.Companion.LightGray)
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "TIME TAKEN",
                        color = TextSecondary,
                        fontWeight = FontWeight.Companion.Bold,
                        letterSpacing = 1.sp
                    )
                    Text(text = formattedTime, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Companion.Bold)
                }
            }
        }

        Spacer(modifier = Modifier.Companion.height(24.dp))

        Text(
            text = "YOUR REWARD",
            color = TextSecondary,
            fontSize = 12.sp,
            fontWeight = FontWeight.Companion.Bold,
            letterSpacing = 1.sp
        )
        Spacer(modifier = Modifier.Companion.height(4.dp))
        // Underscores become spaces, so a title such as Golden_Trophy is shown as Golden Trophy.
        // Titles that already contain spaces pass through unchanged.
        Text(
            text = rewardTitle.replace("_", " "),
            color = FireRed,
            fontSize = 20.sp,
            fontWeight = FontWeight.Companion.Bold,
            textAlign = TextAlign.Companion.Center
        )

        // weight is only available inside a Column or Row scope. This spacer takes whatever height
        // the column has left after its fixed-size children, which moves the actions below it
        // downward.
        Spacer(modifier = Modifier.Companion.weight(1f))

        // The primary action uses the brand red at a 56 dp height, which matches the fail layout's
        // main button.
        Button(
            onClick = { },
            modifier = Modifier.Companion.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = FireRed)
        ) { Text("VIEW REWARD CARD (MVP: Coming Soon)") }

        Spacer(modifier = Modifier.Companion.height(8.dp))

        // The route string must match a destination in the controller's graph. Otherwise navigate
        // throws IllegalArgumentException.
        TextButton(onClick = { navController.navigate("review") }) {
            Text("REVIEW YOUR ANSWERS", color = TextSecondary.copy(alpha = 0.7f), fontWeight = FontWeight.Companion.Bold)
        }

        // This button navigates to the dashboard route. Its height is set to 36 dp to keep the
        // last row compact.
        TextButton(
            onClick = { navController.navigate("dashboard") },
            modifier = Modifier.Companion.height(36.dp)
        ) {
            Text("RETAKE (MVP: Not Allowed)", color = TextSecondary.copy(alpha = 0.7f), fontWeight = FontWeight.Companion.Bold)
        }
    }
}

/**
 * Keeps the same card structure as the pass layout but drops the gift tile and reward section. Its
 * primary button goes to the dashboard.
 */
@Composable
fun FailUI(
    navController: NavController,
    score: Int,
    totalQuestions: Int,
    formattedTime: String
) {
    // --- FAIL STATE UI ---
    Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
        // With no gift tile in this layout, this spacer alone separates the heading from the
        // branding header.
        Spacer(modifier = Modifier.Companion.height(16.dp))

        Text(
            text = "Better Luck Next Time",
            color = TextPrimary,
            fontSize = 28.sp,
            fontWeight = FontWeight.Companion.Bold
        )

        Spacer(modifier = Modifier.Companion.height(8.dp))

        Text(
            text = "Almost there! Keep practicing to sharpen your skills.",
            color = TextSecondary,
            fontSize = 16.sp,
            textAlign = TextAlign.Companion.Center
        )

        Spacer(modifier = Modifier.Companion.height(32.dp))

        Card(
            modifier = Modifier.Companion.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = SurfaceWhite)
        ) {
            // The inner padding is 24 dp here, wider than the 16 dp used in the pass card.
            Column(modifier = Modifier.Companion.padding(24.dp)) {
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "SCORE",
                        color = TextSecondary,
                        fontWeight = FontWeight.Companion.Bold,
                        letterSpacing = 1.sp
                    )
                    // FireRed marks the score as failing, in contrast to the green used on the
                    // pass branch.
                    Text(text = "$score / $totalQuestions", color = FireRed, fontSize = 18.sp, fontWeight = FontWeight.Companion.Bold)
                }
                Divider(modifier = Modifier.Companion.padding(vertical = 16.dp), color = Color.Companion.LightGray)
                Row(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = "TIME TAKEN",
                        color = TextSecondary,
                        fontWeight = FontWeight.Companion.Bold,
                        letterSpacing = 1.sp
                    )
                    Text(text = formattedTime, color = TextPrimary, fontSize = 18.sp, fontWeight = FontWeight.Companion.Bold)
                }
            }
        }

        Spacer(modifier = Modifier.Companion.weight(1f))

        // The primary action navigates to the dashboard route, which also has to exist in the
        // controller's graph.
        Button(
            onClick = { navController.navigate("dashboard") },
            modifier = Modifier.Companion.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(containerColor = FireRed)
        ) { Text("PRACTICE AGAIN (MVP: Disabled)") }

        Spacer(modifier = Modifier.Companion.height(16.dp))

        // This uses the same review route as the pass layout, so both branches lead to the same
        // destination.
        TextButton(onClick = { navController.navigate("review") }) {
            Text("REVIEW YOUR ANSWERS", color = TextSecondary.copy(alpha = 0.7f), fontWeight = FontWeight.Companion.Bold)
        }
    }
}

/**
 * A perfect 5 of 5 clears the threshold of 3 for five questions, so this preview shows the pass
 * branch with a one-word title.
 */
@Preview(showBackground = true, showSystemUi = true, name = "Result - Pass (Easy)", device = Devices.PIXEL_5)
@Composable
fun PreviewResultPassEasy() {
    FiretechTheme {
        // rememberNavController gives the preview a controller with no graph, so the buttons can
        // be drawn but should not be tapped here.
        ResultScreen(
            navController = rememberNavController(),
            score = 5,
            totalQuestions = 5,
            timeTakenSeconds = 90, // 1 minute 30 seconds
            rewardTitle = "Sword"
        )
    }
}

/**
 * 8 of 10 clears the 70 percent threshold. Its title already contains a space, which the
 * underscore replacement leaves as it is.
 */
@Preview(showBackground = true, showSystemUi = true, name = "Result - Pass (Medium)", device = Devices.PIXEL_5)
@Composable
fun PreviewResultPassMedium() {
    FiretechTheme {
        ResultScreen(
            navController = rememberNavController(),
            score = 8,
            totalQuestions = 10,
            timeTakenSeconds = 210, // 3 minutes 30 seconds
            rewardTitle = "Silver Badge"
        )
    }
}

/**
 * 650 seconds fills both time fields with two significant digits, which checks the mm:ss layout at
 * its usual widest.
 */
@Preview(showBackground = true, showSystemUi = true, name = "Result - Pass (Hard)", device = Devices.PIXEL_5)
@Composable
fun PreviewResultPassHard() {
    FiretechTheme {
        ResultScreen(
            navController = rememberNavController(),
            score = 15,
            totalQuestions = 15,
            timeTakenSeconds = 650, // 10 minutes 50 seconds
            rewardTitle = "Golden Trophy"
        )
    }
}

/**
 * 2 of 10 falls far below the threshold, so FailUI is drawn. The rewardTitle given here is never
 * displayed on this branch.
 */
@Preview(showBackground = true, showSystemUi = true, name = "Result - Fail", device = Devices.PIXEL_5)
@Composable
fun PreviewResultFail() {
    FiretechTheme {
        ResultScreen(
            navController = rememberNavController(),
            score = 2, // Failing score
            totalQuestions = 10,
            timeTakenSeconds = 120, // 2 minutes
            rewardTitle = "No Reward"
        )
    }
}
