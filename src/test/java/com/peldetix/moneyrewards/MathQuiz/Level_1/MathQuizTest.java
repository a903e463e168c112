/*
 * Robolectric tests for the math quiz. They cover the levels menu, which reads unlock flags from
 * the "prefName" preferences; the Level_1 quiz screen with its scoring and 30-second timer; the
 * Result1 screens of all ten Level_N packages, which are loaded by reflection; and each level's
 * question database. Points go to "score" in the separate preferences reached through prefs(),
 * while unlock flags stay in "prefName".
 */
package com.peldetix.moneyrewards.MathQuiz.Level_1;

import static com.peldetix.moneyrewards.ScreensTest.byText;
import static com.peldetix.moneyrewards.ScreensTest.content;
import static com.peldetix.moneyrewards.ScreensTest.next;
import static com.peldetix.moneyrewards.ScreensTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peldetix.moneyrewards.EarnPoints;
import com.peldetix.moneyrewards.MainActivity;
import com.peldetix.moneyrewards.MathQuizLevels;
import com.peldetix.moneyrewards.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class MathQuizTest {
    /**
     * Class names are built as QUIZ + n + ".Level1" or ".Result1". For example, n = 3 gives
     * com.peldetix.moneyrewards.MathQuiz.Level_3.Level1.
     */
    private static final String QUIZ = "com.peldetix.moneyrewards.MathQuiz.Level_";
    /**
     * Index n - 1 holds the button for level n.
     */
    private static final int[] LEVEL_BUTTONS = {R.id.Level1, R.id.Level2, R.id.Level3, R.id.Level4, R.id.Level5,
            R.id.Level6, R.id.Level7, R.id.Level8, R.id.Level9, R.id.Level10};

    private static SharedPreferences levels() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("prefName", Context.MODE_PRIVATE);
    }

    /**
     * The three answer buttons, in the same order as options 1 to 3.
     */
    private static Button[] answers(Activity level) {
        return new Button[]{level.findViewById(R.id.Answer1), level.findViewById(R.id.Answer2), level.findViewById(R.id.Answer3)};
    }

    /**
     * Consumes the next started intent, requires it to be Level_1's Result1 and the quiz to be
     * finishing, and returns the "scoreQuiz" extra, or -1 when that extra is absent.
     */
    private static int scoreSent(Activity level) {
        Intent intent = shadowOf(level).getNextStartedActivity();
        assertEquals(Result1.class, shadowOf(intent).getIntentClass());
        assertTrue(level.isFinishing());
        return intent.getIntExtra("scoreQuiz", -1);
    }

    @Test
    public void levelsMenuShowsPassedLevelsAndOpensEach() throws Exception {
        MathQuizLevels menu = Robolectric.buildActivity(MathQuizLevels.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.Level1).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.Level2).getVisibility());

        // The flag for passing level n is "Levelvalue" when n is 1 and "Levelvalue" + n otherwise,
        // and it unlocks level n + 1. So "Levelvalue" shows Level2 and "Levelvalue5" shows Level6,
        // while Level3 stays hidden because "Levelvalue2" is unset.
        levels().edit().putInt("Levelvalue", 1).putInt("Levelvalue5", 1).commit();
        menu = Robolectric.buildActivity(MathQuizLevels.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.Level2).getVisibility());
        assertEquals(View.INVISIBLE, menu.findViewById(R.id.Level3).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.Level6).getVisibility());
        // performClick calls the listener even on invisible buttons, so every level is clicked
        // here whether or not it is unlocked.
        for (int n = 1; n <= 10; n++) {
            menu.findViewById(LEVEL_BUTTONS[n - 1]).performClick();
            assertEquals(Class.forName(QUIZ + n + ".Level1"), next(menu));
        }
        menu.onBackPressed();
        assertEquals(EarnPoints.class, next(menu));
    }

    @Test
    public void twentyRightAnswersSendTwenty() {
        Level1 level = Robolectric.buildActivity(Level1.class).setup().get();
        TextView question = level.findViewById(R.id.textQ);
        // Twenty distinct question texts across twenty answers shows that no question repeats
        // within a round.
        Set<String> asked = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            asked.add(question.getText().toString());
            // byText returns the first view in tree order whose text equals the correct answer,
            // and that is expected to be the matching answer button.
            byText(content(level), level.currentQuestion.getCorrectAnswer()).performClick();
        }
        assertEquals(20, asked.size());
        assertEquals("Score : 20", ((TextView) level.findViewById(R.id.score)).getText().toString());
        assertEquals(20, scoreSent(level));
    }

    @Test
    public void wrongAnswerEndsTheRoundWithTheScoreSoFar() {
        Level1 level = Robolectric.buildActivity(Level1.class).setup().get();
        // One right answer scores 1. The first button whose text is not the correct answer then
        // ends the round.
        byText(content(level), level.currentQuestion.getCorrectAnswer()).performClick();
        for (Button answer : answers(level)) {
            if (!answer.getText().toString().equals(level.currentQuestion.getCorrectAnswer())) {
                answer.performClick();
                break;
            }
        }
        assertEquals(1, scoreSent(level));
    }

    @Test
    public void timerEndsTheRoundAfterThirtySeconds() {
        Level1 level = Robolectric.buildActivity(Level1.class).setup().get();
        byText(content(level), level.currentQuestion.getCorrectAnswer()).performClick();
        // After 29 seconds nothing has started yet; 2 more seconds make 31, which passes the
        // 30-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(shadowOf(level).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Time is up", ((TextView) level.findViewById(R.id.Timer)).getText().toString());
        assertEquals(1, scoreSent(level));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyLevelShowsThirtySecondsAndItsTimerStopsWithTheScreen() throws Exception {
        for (int n = 1; n <= 10; n++) {
            // Only create runs, without start or resume, so "00:30" must already be on screen
            // after creation.
            ActivityController<? extends Activity> quiz = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(QUIZ + n + ".Level1")).create();
            assertEquals("00:30", ((TextView) quiz.get().findViewById(R.id.Timer)).getText().toString());
            quiz.destroy();
            // Destroying the quiz and then advancing 31 seconds must start nothing, which requires
            // the timer to stop when the screen is destroyed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
            assertNull(shadowOf(quiz.get()).peekNextStartedActivity());
        }
    }

    /**
     * Builds level n's Result1 with the given "scoreQuiz" extra, then idles the looper so any work
     * posted during setup runs before the checks.
     */
    private static ActivityController<? extends Activity> result(int level, int quizScore) throws Exception {
        Intent intent = new Intent().putExtra("scoreQuiz", quizScore);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> result = (Class<? extends Activity>) Class.forName(QUIZ + level + ".Result1");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(result, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void winAddsTheLevelsPointsAndOpensTheNextLevel() throws Exception {
        // Points won per level, indexed by n - 1. For example, level 9 turns a score of 100 into
        // 105.
        int[] points = {1, 1, 1, 2, 2, 2, 3, 3, 5, 5};
        for (int n = 1; n <= 10; n++) {
            prefs().edit().putInt("score", 100).commit();
            ShadowLog.clear();
            // A score of 20 counts as a win here, while 19 in the loss test counts as a loss.
            ActivityController<? extends Activity> controller = result(n, 20);
            assertEquals(100 + points[n - 1], prefs().getInt("score", 0));
            // Recreating the activity must not pay the points twice, so the score is checked again
            // afterwards.
            Activity result = controller.recreate().get();
            assertEquals(100 + points[n - 1], prefs().getInt("score", 0));
            assertEquals(1, levels().getInt(n == 1 ? "Levelvalue" : "Levelvalue" + n, 0));
            // The log was cleared before this level, so an "Ads" entry must come from this
            // Result1.
            assertFalse(ShadowLog.getLogsForTag("Ads").isEmpty());
            String text = ((TextView) result.findViewById(R.id.textResult)).getText().toString();
            assertTrue(text, text.endsWith("You Won " + points[n - 1] + " points"));
            if (n < 10) {
                byText(content(result), "Next level").performClick();
                assertEquals(Class.forName(QUIZ + (n + 1) + ".Level1"), next(result));
            } else {
                byText(content(result), "Home").performClick();
                assertEquals(MainActivity.class, next(result));
            }
        }
    }

    @Test
    public void lossAddsNothingAndPlayAgainRestartsTheLevel() throws Exception {
        for (int n = 1; n <= 10; n++) {
            prefs().edit().putInt("score", 100).commit();
            Activity result = result(n, 19).get();
            assertEquals(100, prefs().getInt("score", 0));
            // contains checks that the flag was never written, not merely that it reads 0.
            assertFalse(levels().contains(n == 1 ? "Levelvalue" : "Levelvalue" + n));
            View nextLevel = byText(content(result), "Next level");
            // byText returns null when no view has the text, so the Next level button may be
            // missing or GONE.
            assertTrue(nextLevel == null || nextLevel.getVisibility() == View.GONE);
            byText(content(result), "Play again").performClick();
            assertEquals(Class.forName(QUIZ + n + ".Level1"), next(result));
        }
    }

    /** Loads a level's questions and checks that the load leaves its database closed. */
    private static <H extends SQLiteOpenHelper, Q> List<Q> load(H helper, Function<H, List<Q>> loader) {
        // SQLiteOpenHelper returns its cached open database to later calls, so this is the same
        // object the loader receives. The assertion therefore checks that the loader closes it,
        // and opening it here first also triggers the seeding.
        SQLiteDatabase database = helper.getReadableDatabase();
        List<Q> questions = loader.apply(helper);
        assertFalse(database.isOpen());
        return questions;
    }

    @Test
    public void everyLevelLoadsTwentyAnswerableQuestions() {
        Context context = RuntimeEnvironment.getApplication();
        List<String[]> rows = new ArrayList<>();
        // Each level has its own question type, helper and load method, so each loop maps rows to
        // {answer, option 1, option 2, option 3}.
        for (Question q : load(new QuestionLoader(context), QuestionLoader::getQuestions)) {
            rows.add(new String[]{q.getCorrectAnswer(), q.getAnswer1(), q.getAnswer2(), q.getAnswer3()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_2.QuizQuestion q : load(new com.peldetix.moneyrewards.MathQuiz.Level_2.QuizDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_2.QuizDatabase::loadQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_3.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_3.QuestionDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_3.QuestionDatabase::loadQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptA(), q.getOptB(), q.getOptC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_4.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_4.QuestionDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_4.QuestionDatabase::loadQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptA(), q.getOptB(), q.getOptC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_5.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_5.QuestionDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_5.QuestionDatabase::getAllQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_6.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_6.QuestionDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_6.QuestionDatabase::getAllQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_7.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_7.QuestionDbHelper(context),
                com.peldetix.moneyrewards.MathQuiz.Level_7.QuestionDbHelper::loadRandomQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_8.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_8.QuestionDbHelper(context),
                com.peldetix.moneyrewards.MathQuiz.Level_8.QuestionDbHelper::loadRandomQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_9.Question q : load(new com.peldetix.moneyrewards.MathQuiz.Level_9.QuizDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_9.QuizDatabase::loadQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        for (com.peldetix.moneyrewards.MathQuiz.Level_10.QuizQuestion q : load(new com.peldetix.moneyrewards.MathQuiz.Level_10.QuizDatabase(context),
                com.peldetix.moneyrewards.MathQuiz.Level_10.QuizDatabase::loadQuestions)) {
            rows.add(new String[]{q.getAnswer(), q.getOptionA(), q.getOptionB(), q.getOptionC()});
        }
        // 200 is 10 levels times 20 questions each.
        assertEquals(200, rows.size());
        for (String[] row : rows) {
            // An answer that matches none of its options would leave a question with no correct
            // button. The failing answer is used as the assertion message.
            assertTrue(row[0], row[0].equals(row[1]) || row[0].equals(row[2]) || row[0].equals(row[3]));
        }
    }
}
