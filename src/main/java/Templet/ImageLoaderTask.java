/*
 * Fills in missing ad images on the menu canvas from a bundled picture and sets a fixed link for
 * each, retrying every millisecond forever. A failed load is printed and tried again on the next
 * pass.
 */
package Templet;

import java.io.IOException;

import javax.microedition.lcdui.Image;

final class ImageLoaderTask implements Runnable{

    private final MenuCanvas menuCanvas;
    ImageLoaderTask(MenuCanvas menuCanvas){

		this.menuCanvas = menuCanvas;
    }

    public final void run(){

		while (true){
		    try{
		       

				if(menuCanvas.topAdImage == null) {
				    
				    try{
				    	menuCanvas.topAdImage = Image.createImage("/res/add.png");
				    	menuCanvas.topAdUrl = "http://www.adpartner.example/";
				    }	catch(IOException ex){
								ex.printStackTrace();
			    }


					// This check sits inside the top-image check, so the bottom image is only set
					// on a pass that found the top image still null.
					if(menuCanvas.bottomAdImage == null) 
					{
					try{
					menuCanvas.bottomAdImage = Image.createImage("/res/add.png");
					menuCanvas.bottomAdUrl = "http://www.adpartner.example/";
					}	catch(IOException ex){
								
					ex.printStackTrace();
					}
						
					}
			
				}
				
				Thread.sleep(1);
			
		    }	catch(Exception ex){
			}
		}
    }
}
