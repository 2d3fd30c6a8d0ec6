/*
 * Shows a one-column form seeded from the application's current file and algorithm number; its
 * button runs calculate, which hashes the whole file with the chosen algorithm and writes
 * lowercase hex or an error message into the read-only result field.
 */
package telsavio;

import java.awt.GridLayout;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.jdesktop.application.Action;
import org.jdesktop.application.FrameView;

/**
 * The application's main frame.
 */
public class TelsaVioView extends FrameView {

    // アルゴリズム名 (algoNo の順)
    private static final String[] ALGOS = {"MD5", "SHA-1", "SHA-256"};

    // 計算するファイル
    final JTextField fileField = new JTextField(48);

    // アルゴリズム
    final JComboBox<String> algoBox = new JComboBox<>(ALGOS);

    // 計算結果
    final JTextField resultField = new JTextField();

    /**
     * 画面作成
     * @param app アプリケーション
     */
    public TelsaVioView(TelsaVioApp app) {
        super(app);
        fileField.setText(app.getCurrentFile());
        // The algorithm number is used as an index into ALGOS, so it must be from 0 to 2.
        algoBox.setSelectedIndex(app.getAlgoNo());
        resultField.setEditable(false);
        JPanel panel = new JPanel(new GridLayout(0, 1));
        panel.add(fileField);
        panel.add(algoBox);
        // The button's action is looked up by the method name calculate, so renaming that method
        // breaks the binding.
        panel.add(new JButton(getContext().getActionMap(this).get("calculate")));
        panel.add(resultField);
        setComponent(panel);
    }

    /**
     * チェックサム計算
     */
    @Action
    public void calculate() {
        String path = fileField.getText();
        try {
            byte[] digest = MessageDigest.getInstance(ALGOS[algoBox.getSelectedIndex()])
                    .digest(Files.readAllBytes(Paths.get(path)));
            // Padding with zeros to twice the byte count keeps leading zero bytes that BigInteger
            // drops; for example, a 16-byte MD5 digest uses %032x.
            resultField.setText(String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest)));
        }
        catch(Exception e) {
            // Any failure, such as a missing file or no selection, ends here.
            resultField.setText(path.isEmpty() ? "No file given" : "Cannot read " + path);
        }
    }
}
