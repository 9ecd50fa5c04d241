package automation;

import enums.Stage;

import global.Colours;
import global.Global;
import global.Schematic;

import gui.AnimationStageStart;
import gui.Login;
import gui.ProgressBar;

import io.GraphIO;
import io.MMPCountHandler;
import io.TaskReader;

import misc.TestData;

import java.io.File;
import java.util.ArrayList;

import bravilio.Edge;
import bravilio.Node;

/**
 * This class controls the flow of the tests, using unique id's labelled 'STAGE' to know what is happening.
 */
public abstract class StageAutomator {

    public static Stage STAGE = Stage.PAUSE;

    static volatile boolean animating = false;


    /**
     * Progress to the next stage.
     */
    public static void progress() {
        // Each call runs one stage step on a new thread. STAGE is read when that thread starts, so
        // calls made before a step finishes can see the old stage.
        new Thread() {
            public void run() {
                // Go through the stages:
                switch (STAGE) {
                    // There is no break here: PRE is set to PAUSE and falls through, so a call
                    // from PRE loads the next task straight away.
                    case PRE:
                        STAGE = Stage.PAUSE;
                    case PAUSE:
                        // Design the next task:
                        Colours.resetColours();
                        // This throws if TASK_LIST is empty. TASK_END re-enters PAUSE only when
                        // tasks remain.
                        Global.TASK = Global.TASK_LIST.remove(0);
                        loadBase();
                        // Set before the wait, which with skipValid ends at once in a step that
                        // reads this stage:
                        STAGE = Stage.START;
                        // Enable 5 seconds for observation:
                        Global.QUESTION_PANEL.proceedAfterT(5000);
                        break;
                    case START:
                        // Questions 0 to 4 come before the animation and question 5 after it, so
                        // every task needs at least six questions.
                        Global.QUESTION_PANEL.setQuestion(Global.TASK.getQuestions().get(0));
                        Global.QUESTION_PANEL.setProceedText("Proceed");
                        STAGE = Stage.Q0;
                        break;
                    case Q0:
                        Global.QUESTION_PANEL.setQuestion(Global.TASK.getQuestions().get(1));
                        STAGE = Stage.Q1;
                        break;
                    case Q1:
                        Global.QUESTION_PANEL.setQuestion(Global.TASK.getQuestions().get(2));
                        STAGE = Stage.Q2;
                        break;
                    case Q2:
                        Global.QUESTION_PANEL.setQuestion(Global.TASK.getQuestions().get(3));
                        STAGE = Stage.Q3;
                        break;
                    case Q3:
                        Global.QUESTION_PANEL.setQuestion(Global.TASK.getQuestions().get(4));
                        STAGE = Stage.Q4;
                        break;
                    case Q4:
                        Global.QUESTION_PANEL.clear();
                        Global.QUESTION_PANEL.showProceed();
                        Global.QUESTION_PANEL.setQuestionText("When you press 'Proceed', an animation will occur.");
                        STAGE = Stage.BEFORE_ANIM;
                        break;
                    case BEFORE_ANIM:
                        Global.QUESTION_PANEL.clear();
                        // This must be set before the animation thread starts, or the wait loop
                        // below could exit at once.
                        animating = true;
                        // Animate:
                        new Thread() {
                            public void run() {
                                // Animate new nodes:
                                transition();
                                // Animate final positon:
                                animateToFinal();
                                // Finish:
                                animating = false;
                            }
                        }.start();
                        // This blocks the stage thread until the animation thread clears the flag,
                        // so Proceed only reappears after both animation phases finish.
                        while (animating) {
                            Thread.yield();
                        }
                        Global.QUESTION_PANEL.showProceed();
                        Global.QUESTION_PANEL.setQuestionText("Press 'Proceed' to continue with questions.");
                        STAGE = Stage.AFTER_ANIM;
                        break;
                    case AFTER_ANIM:
                        Global.QUESTION_PANEL.setQuestion(Global.TASK.getQuestions().get(5));
                        STAGE = Stage.Q5;
                        break;
                    case Q5:
                        Global.QUESTION_PANEL.clear();
                        Global.QUESTION_PANEL.showProceed();
                        // This uses the same emptiness test as TASK_END, so the button text
                        // matches what the next step will do.
                        if (Global.TASK_LIST.isEmpty()) {
                            Global.QUESTION_PANEL.setProceedText("Finish");
                            Global.QUESTION_PANEL.setQuestionText("End of tasks, thank you! Please press 'Finish' to end the test.");
                        } else {
                            Global.QUESTION_PANEL.setProceedText("Proceed to next task");
                            Global.QUESTION_PANEL.setQuestionText("End of task, you can have a rest before proceeding to the next task.<p>You will be given 5 seconds to observe the map before the first question.");
                        }
                        STAGE = Stage.TASK_END;
                        break;
                    case TASK_END:
                        ProgressBar.increment();
                        if (Global.TASK_LIST.isEmpty()) {
                            // Save, close, and move on:
                            TestData.save();
                            MMPCountHandler.incrementMMPVal(TaskReader.MMP);
                            Global.BACKGROUND.setVisible(true);
                            Global.INTERFACE.dispose();
                            Global.TASK = null;
                            new AnimationStageStart();
                        } else {
                            // In the example run, every task is discarded and STAGE returns to
                            // PRE. The next progress() then falls through into PAUSE.
                            if (Global.INTERFACE.STAGE == Stage.EXAMPLE) {
                                // Completely erase current progress and restart:
                                new Login();
                                Global.INTERFACE.dispose();
                                Schematic.clearAll();
                                Global.TASK = null;
                                STAGE = Stage.PRE;
                            } else {
                                STAGE = Stage.PAUSE;
                                // This starts a new stage thread at once, so the next task loads
                                // without another press of Proceed.
                                progress();
                            }
                        }
                        break;
                }
            }
        }.start();
    }


    /**
     * Fades nodes and edges in and out.
     *
     * @param nodesToFadeIn  All of the nodes to fade in.
     * @param edgesToFadeIn  All of the edges to fade in.
     * @param nodesToFadeOut All of the nodes to fade out.
     * @param edgesToFadeOut All of the edges to fade out.
     */
    private static void animateFadeInOut(final ArrayList<Node> nodesToFadeIn, final ArrayList<Edge> edgesToFadeIn, final ArrayList<Node> nodesToFadeOut, final ArrayList<Edge> edgesToFadeOut) {
        // run() is called, not start(), so the fade executes on the caller's thread and blocks it.
        // That is 256 steps of at least 5 ms each, about 1.28 s.
        new Thread() {
            public void run() {
                // Alpha runs from 0 to 255 for fade-ins and from 255 to 0 for fade-outs, ending
                // fully opaque or fully transparent.
                for (int i = 0; i < 256; i++) {
                    // Set alphas:
                    for (Node n : nodesToFadeIn) {
                        n.setAlpha(i);
                    }
                    for (Edge e : edgesToFadeIn) {
                        e.setAlpha(i);
                    }
                    for (Node n : nodesToFadeOut) {
                        n.setAlpha(255 - i);
                    }
                    for (Edge e : edgesToFadeOut) {
                        e.setAlpha(255 - i);
                    }
                    // Delay:
                    try {
                        Thread.sleep(5);
                    } catch (Exception e) {
                    }
                }
            }
        }.run();
    }


    /**
     * Load the base.
     */
    public static void loadBase() {
        Schematic.clearAll();
        // The base file fills the shared Schematic lists. transition() compares against this
        // state.
        GraphIO.load(new File(Global.TASK.getBase()), Schematic.getNodes(), Schematic.getEdges(), true);
    }


    /**
     * Do the transitions to the mod'd version.
     */
    public static void transition() {
        // Load new schematic:
        ArrayList<Node> modNodes = new ArrayList<Node>();
        ArrayList<Edge> modEdges = new ArrayList<Edge>();
        GraphIO.load(new File(Global.TASK.getMod()), modNodes, modEdges, true);

        // Obtain all nodes to fade in:
        ArrayList<Node> nodesToFadeIn = new ArrayList<Node>();
        // Nodes are matched by ID only. Unmatched mod nodes start at alpha 0 and join the
        // schematic so they can be drawn while fading in.
        for (Node n : modNodes) {
            boolean found = false;
            for (Node n2 : Schematic.getNodes()) {
                if (n.getID().equals(n2.getID())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                n.setAlpha(0);
                nodesToFadeIn.add(n);
            }
        }
        Schematic.getNodes().addAll(nodesToFadeIn);

        // Obtain all edges to fade in:
        ArrayList<Edge> edgesToFadeIn = new ArrayList<Edge>();
        for (Edge e : modEdges) {
            boolean found = false;
            for (Edge e2 : Schematic.getEdges()) {
                // Do the nodes with the same ID's match? (Including edge id's)
                if (((e.getStart().getID().equals(e2.getStart().getID()) && e.getEnd().getID().equals(e2.getEnd().getID())) || (e.getStart().getID().equals(e2.getEnd().getID()) && e.getEnd().getID().equals(e2.getStart().getID()))) && e.isTheSameAs(e2)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                e.setAlpha(0);
                edgesToFadeIn.add(e);
            }
        }
        Schematic.getEdges().addAll(edgesToFadeIn);

        // Obtain all nodes to fade out: (Nodes that no longer exist)
        ArrayList<Node> nodesToFadeOut = new ArrayList<Node>();
        // This runs after the fade-in nodes were added. Those came from modNodes, so they always
        // match here and are never faded out.
        for (Node n : Schematic.getNodes()) {
            boolean found = false;
            for (Node n2 : modNodes) {
                if (n.getID().equals(n2.getID())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                nodesToFadeOut.add(n);
            }
        }

        // Obtain all edges to fade out: (Edges that no longer exist)
        ArrayList<Edge> edgesToFadeOut = new ArrayList<Edge>();
        for (Edge e : Schematic.getEdges()) {
            boolean found = false;
            for (Edge e2 : modEdges) {
                // Do the nodes with the same ID's match? (Including edge id's)
                if (((e.getStart().getID().equals(e2.getStart().getID()) && e.getEnd().getID().equals(e2.getEnd().getID())) || (e.getStart().getID().equals(e2.getEnd().getID()) && e.getEnd().getID().equals(e2.getStart().getID()))) && e.isTheSameAs(e2)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                edgesToFadeOut.add(e);
            }
        }

        // Animate the fading:
        animateFadeInOut(nodesToFadeIn, edgesToFadeIn, nodesToFadeOut, edgesToFadeOut);

        // Load the new schematic:
        ArrayList<Node> newNodes = new ArrayList<Node>();
        ArrayList<Edge> newEdges = new ArrayList<Edge>();
        // After the fade, the schematic is replaced by a fresh load of the mod file, which drops
        // the faded-out items.
        GraphIO.load(new File(Global.TASK.getMod()), newNodes, newEdges, true);

        // Clear current schematic:
        Schematic.clearAll();

        // Set the new schematic:
        Schematic.getNodes().addAll(newNodes);
        Schematic.getEdges().addAll(newEdges);
    }


    public static void animateToFinal() {
        // Load final positions:
        ArrayList<Node> newNodes = new ArrayList<Node>();
        // Only node positions and labels are read from this file. The edge list is null.
        GraphIO.load(new File(Global.TASK.getReop()), newNodes, null, false);

        // Configure velocity and label placement for each node:
        for (Node n : Schematic.getNodes()) {
            // Find node with same id:
            Node found = null;
            for (Node n2 : newNodes) {
                if (n.getID().equals(n2.getID())) {
                    // The velocity is set so the node reaches the target centre after
                    // Global.DURATION move() steps.
                    n.calculateVelocity(n2.getCentre(), Global.DURATION);
                    n.setLabelPos(n2.getLabelPos());
                    n.setLabelRot(n2.getLabelRot());
                    found = n2;
                    break;
                }
            }
            // Remove from new list:
            newNodes.remove(found);
        }

        // Animate:
        animateNodes();
    }


    /**
     * The actual animation loop: moves every node once per step.
     */
    private static void animateNodes() {
        // Start a (blocking) thread.
        new Thread() {
            // This is also run() rather than start(), so animateToFinal blocks for at least
            // DURATION milliseconds.
            public void run() {
                // Run # times.
                for (int i = 0; i < Global.DURATION; i++) {
                    // Move each node of a clone of the list:
                    for (Node n : (ArrayList<Node>) Schematic.getNodes().clone()) {
                        n.move();
                    }
                    // Sleep a millisecond.
                    try {
                        Thread.sleep(1);
                    } catch (Exception e) {
                    }
                }
            }
        }.run();
    }


}
