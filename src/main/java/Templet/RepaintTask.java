package Templet;

import java.util.TimerTask;

/* 
 * Repainters for the canvases
 */


// Canvas repainter

final class RepaintTask extends TimerTask{

    private MenuCanvas menuCanvas;

    public RepaintTask(MenuCanvas canvas){
		menuCanvas = canvas;
    }

    /**
     * Called on the Timer thread each tick.
     */
    public final void run(){
		menuCanvas
		.mypaint();
    }

}
