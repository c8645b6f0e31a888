/*
 * Refreshes the menu canvas's top ad banner and then its bottom one every ten seconds, forever;
 * any exception is swallowed and the next round still runs.
 */
package Templet;

final class AdsRefreshTask implements Runnable{

    private final MenuCanvas menuCanvas;
  
    AdsRefreshTask(MenuCanvas menuCanvas){

		this.menuCanvas = menuCanvas;
    }

    public final void run(){

		while (true){
		    try{

		        MenuCanvas.getTopAds(menuCanvas).getAdsBannerInThread();
		    	MenuCanvas.getBottomAds(menuCanvas).getAdsBannerInThread();
		    	Thread.sleep(10000);
			
		    }	catch(Exception ex){
			}
		}
    }
}
