/*
 * Steps of a test task, advanced one at a time by StageAutomator.progress.
 */
package enums;

/**
 * Stages.
 */
public enum Stage {

    PRE,
    START,
    PAUSE,
    Q0,
    Q1,
    Q2,
    Q3,
    Q4,
    BEFORE_ANIM,
    AFTER_ANIM,
    Q5,
    TASK_END,
    /**
     * StageAutomator.progress has no case for this value; it only compares it against the
     * interface's stage.
     */
    EXAMPLE,
    MAP,
    QUESTIONNAIRE

}
