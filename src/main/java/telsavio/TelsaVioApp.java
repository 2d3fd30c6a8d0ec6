package telsavio;

import java.awt.Window;

import javax.swing.UIManager;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class TelsaVioApp extends SingleFrameApplication {

    // メインウィンドウ
    private TelsaVioView view;

    // 計算するファイル
    private String currentFile;

    // アルゴリズム
    private int algoNo;

    /**
     * At startup create and show the main frame of the application.
     */
    @Override
    protected void startup() {
        view = new TelsaVioView(this);
        show(view);
    }

    /**
     * パラメータ取得
     * @param args コマンドライン引数
     */
    @Override
    protected void initialize(String[] args) {
        // Defaults are md5 (0) and no file, so with no arguments nothing is preselected.
        algoNo = 0;
        currentFile = null;

        // コマンドライン引数
        boolean nextIsAlgo = false;
        // Arguments are read left to right and a later value overwrites an earlier one, so the
        // last file name or last algorithm wins. Empty strings are skipped and never clear the
        // pending "-a".
        for(String s : args) {
            if(s.length() > 0) {
                if(nextIsAlgo) {
                    if(s.equals("md5")) {
                        algoNo = 0;
                    }
                    else if(s.equals("sha1")) {
                        algoNo = 1;
                    }
                    else if(s.equals("sha256")) {
                        algoNo = 2;
                    }
                    else {
                        // An unknown word after "-a" is taken as the file name rather than
                        // rejected, and the option is consumed either way.
                        currentFile = s;
                    }
                    nextIsAlgo = false;
                }
                else if(s.equals("-a")) {
                    // Only the next non-empty argument is read as the algorithm; a trailing "-a"
                    // leaves the defaults untouched.
                    nextIsAlgo = true;
                }
                else {
                    currentFile = s;
                }
            }
        }
        // The fields must be set before this call, because startup, which builds the view that
        // reads them, runs after initialize.
        super.initialize(args);
    }

    /**
     * No additional configuration of the window is done here.
     */
    @Override
    protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of TelsaVioApp
     */
    public static TelsaVioApp getApplication() {
        return Application.getInstance(TelsaVioApp.class);
    }

    public TelsaVioView getView() {
        return view;
    }

    public String getCurrentFile() {
        return currentFile;
    }

    public int getAlgoNo() {
        return algoNo;
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        UIManager.getInstalledLookAndFeels();
        launch(TelsaVioApp.class, args);
    }
}
