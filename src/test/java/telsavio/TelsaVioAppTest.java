/*
 * Starts the whole application on a temporary file and drives its view through the button, then
 * feeds argument lists straight to initialize and checks the algorithm number and file that
 * result.
 */
package telsavio;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Tests of TelsaVio.
 */
public class TelsaVioAppTest {

    /**
     * 起動して選ばれたファイルを計算し、誤りはメッセージで示す
     */
    @Test
    public void calculatesChosenFile() throws Exception {
        File file = File.createTempFile("telsavio", "");
        file.deleteOnExit();
        String path = file.getPath();
        Files.write(file.toPath(), "381".getBytes());
        // The -a sha1 option is expected to select index 1 in the view's combo box.
        TelsaVioApp.main(new String[] {path, "-a", "sha1"});
        // Runs the checks on the event dispatch thread and waits, so a failed assertion reaches
        // the test as an exception.
        SwingUtilities.invokeAndWait(() -> {
            TelsaVioView view = TelsaVioApp.getApplication().getView();
            // Index 2 is the button because the view adds field, box, button and result in that
            // order.
            JButton button = (JButton) view.getComponent().getComponent(2);
            assertEquals(path, view.fileField.getText());
            assertEquals(1, view.algoBox.getSelectedIndex());
            button.doClick();
            // This digest begins with a zero byte, so it also checks the zero padding.
            assertEquals("00f7eea0d077127d2045e251487cfe61189614c7", view.resultField.getText());
            view.algoBox.setSelectedIndex(0);
            button.doClick();
            assertEquals("00ec53c4682d36f5c4359f4ae7bd7ba1", view.resultField.getText());
            // Appending x names a file that should not exist, which gives the read error.
            view.fileField.setText(path + "x");
            button.doClick();
            assertEquals("Cannot read " + path + "x", view.resultField.getText());
            view.fileField.setText("");
            button.doClick();
            assertEquals("No file given", view.resultField.getText());
        });
    }

    /**
     * initialize の規則
     */
    @Test
    public void readsCommandLine() {
        check(0, null);
        // From this mix of positional values and -a options, expects algorithm index 2 and file b.
        check(2, "b", "a", "-a", "sha1", "b", "-a", "", "sha256");
        // With an unknown name and a trailing -a that has no value, expects index 0 and file x.
        check(0, "x", "-a", "x", "-a");
    }

    /**
     * 引数を読ませて結果を確かめる
     */
    private static void check(int algoNo, String file, String... args) {
        TelsaVioApp app = new TelsaVioApp();
        app.initialize(args);
        assertEquals(algoNo, app.getAlgoNo());
        assertEquals(file, app.getCurrentFile());
    }
}
