/*
 * Timer task that repaints the loading canvas by calling its mypaint on each tick.
 */
package Templet;

import java.util.TimerTask;

// Canvas repainter

final class LoadingRepaintTask extends TimerTask{

    private LoadingCanvas loadingCanvas;

    public LoadingRepaintTask(LoadingCanvas canvas){
		loadingCanvas = canvas;
    }

    public final void run(){
		loadingCanvas
		.mypaint();
    }

}
