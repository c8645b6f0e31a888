package Templet;

import AdWall.AdCanvas;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AdsObserver;
import src.com.moonglabs.adslib.GetAds;

/** 
 * A Canvas implementation to handle the drawing of the main menu and handle the 
 * user's key presses.
 */
public class MenuCanvas extends Canvas implements AdsObserver {

    /** Available state of the Main Menu. */
    int menuState = 1;
    /**
     * The state codes are compared only with currentState, so each must stay distinct; paint,
     * keyPressed and the pointer handlers all dispatch on these values.
     */
    private int helpState = 2;
    private int aboutState = 3;
    private int disclaimerState = 4;
    int resultState = 5;
    private int quizState = 6;
    private Timer timer;
    int currentState = menuState;
    private int canvasHeight = Constants.CANVAS_HEIGHT;
    private int canvasWidth = Constants.CANVAS_WIDTH;

    /** Height of one menu item in pixels. */
    private int itemHeight = 30;
    private int itemSpacing = 0;
    private int menuItemCount = 5;
    private int menuX = canvasWidth / 2;
    /**
     * Centres the block of menu items vertically. With itemHeight 30, five items and no spacing,
     * the block is 150 px tall, so a 320-pixel-high canvas gives menuY = 160 - 75 = 85. It is
     * recomputed in the constructor from the real image height.
     */
    private int menuY = (canvasHeight / 2) - (((itemHeight * menuItemCount) + itemSpacing * (menuItemCount - 1)) / 2);
    String topAdUrl = "";
    String bottomAdUrl = "";
    /** The current selected menu item.*/
    private int selectedMenu = 1;
    /**
     * Index 0 is the top banner and index 1 the bottom banner. A disabled banner is left out of
     * the key-navigation range set in the constructor.
     */
    private boolean adEnabled[] = new boolean[]{true, true};
    private int firstMenuIndex;
    private int lastMenuIndex;
    private Image menuImages[] = new Image[menuItemCount];
    private Image logoImage;
    private Image selectedMenuImages[] = new Image[menuItemCount];
    private Image backgroundImage;
    /** Top banner image */
    Image topAdImage = null;
    /** Bottom banner image */
    Image bottomAdImage = null;
    /** Reference to the midlet. */
    ManchesterUnitedFansQuiz midlet;
    int adCounter = 0;
    /** For loading the ads */
    private GetAds topAdsLoader = null; //Ads loader obj for top Ads
    private GetAds bottomAdsLoader = null; //ads loader obj for bottom Ads
    private final HelpScreen helpScreen;
    private final Aboutscreen aboutScreen;
    private final DisclamerScreen disclaimerScreen;
    private final QuizScreen quizScreen;
    private final ResultScreen resultScreen;
    private boolean sizeSupported;
    static Hashtable configHashTable;

    /**
     * Only the exact Constants size counts as supported. Any other size makes paint show the logo
     * and message, and makes a key or tap open the end-of-app ad.
     */
    protected void sizeChanged(int w, int h) {

        if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT) {
            sizeSupported = true;
        } else {
            sizeSupported = false;
        }
        this.canvasHeight = h;
        this.canvasWidth = w;
    }

    /**
     * Constructor.
     */
    public MenuCanvas(ManchesterUnitedFansQuiz midlet) {
        setFullScreenMode(true);
        // The fields still hold the Constants values here, so a later sizeChanged call is what can
        // mark the size unsupported.
        if (canvasWidth == Constants.CANVAS_WIDTH && canvasHeight == Constants.CANVAS_HEIGHT) {
            sizeSupported = true;
        } else {
            sizeSupported = false;
        }
        this.midlet = midlet;
        topAdsLoader = new GetAds(this.midlet, "YOUR_ADS_APP_ID", getWidth(), getHeight(), this);
        bottomAdsLoader = new GetAds(this.midlet, "YOUR_ADS_APP_ID", getWidth(), getHeight(), this);
        new Thread(new AdsRefreshTask(this)).start();
        // The screens must exist before loadImages, because it calls quizScreen.loadButtonImages().
        helpScreen = new HelpScreen(this);
        quizScreen = new QuizScreen(this);
        aboutScreen = new Aboutscreen(this);
        disclaimerScreen = new DisclamerScreen(this);
        resultScreen = new ResultScreen(this);

        loadImages();
        // This needs /res/menu/1.png to have loaded; menuImages[0] is null if loading failed.
        itemHeight = menuImages[0].getHeight();
        menuY = (canvasHeight / 2) - (((itemHeight * menuItemCount) + itemSpacing * (menuItemCount - 1)) / 2);
        if (timer == null) {
            timer = new Timer();
            // Repaints every 500 ms, starting after 10 ms.
            timer.schedule(new RepaintTask(this), 10, 500);
        }
        // With both banners enabled, keys cycle from 0 to 6; with neither, they cycle from 1 to 5.
        if (adEnabled[0]) {
            firstMenuIndex = 0;
        } else {
            firstMenuIndex = 1;
        }
        if (adEnabled[1]) {
            lastMenuIndex = menuItemCount + 1;
        } else {
            lastMenuIndex = menuItemCount;
        }
        new Thread(new ImageLoaderTask(this)).start();
    }

    /**
     * Load the menu item images.
     */
    private void loadImages() {
        try {
            // Item i uses /res/menu/(i+1).png and, when selected, (i+1)s.png. For example, the
            // first item uses 1.png and 1s.png. One failure skips all images after it, including
            // the background and the quiz images.
            for (int i = 0; i < menuItemCount; i++) {
                System.out.println("Loading " + i);
                menuImages[i] = Image.createImage("/res/menu/" + (i + 1) + ".png");
                selectedMenuImages[i] = Image.createImage("/res/menu/" + (i + 1) + "s.png");
            }
            backgroundImage = Image.createImage("/res/background.png");
            quizScreen.loadButtonImages();
        } catch (Exception e) {
            System.out.println(e.toString());
        }

    }

    /**
     * The method where all of the canvas drawing occurs.
     * @param g The graphics object used to paint.
     */
    public void paint(Graphics g) {
        if (sizeSupported) {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            g.drawImage(backgroundImage, 0, 0, Graphics.TOP | Graphics.LEFT);
            // The banners stay null until adsReceived or adsReceivedError runs. This catch lets
            // the menu still draw before then.
            try {
                if (selectedMenu == 0) {
                    // The highlight is drawn first and is 2 px taller than the banner, so a 2-px
                    // strip shows below it as a border.
                    g.setColor(246, 234, 46);
                    g.fillRect(0, 0, topAdImage.getWidth(), topAdImage.getHeight() + 2);
                }
                if (selectedMenu == menuItemCount + 1) {
                    g.setColor(246, 234, 46);
                    // This strip starts 2 px above the bottom banner, so only those 2 px stay
                    // visible once the banner is drawn over it.
                    g.fillRect(0, canvasHeight - bottomAdImage.getHeight() - 2, bottomAdImage.getWidth(), bottomAdImage.getHeight());
                }
                // The quiz screen leaves the top banner area to QuizScreen.
                if (currentState == quizState) {
                    g.drawImage(bottomAdImage, 0, canvasHeight - bottomAdImage.getHeight(), 0);
                } else {
                    g.drawImage(bottomAdImage, 0, canvasHeight - bottomAdImage.getHeight(), 0);
                    g.drawImage(topAdImage, 0, 0, 0);
                }
            } catch (Exception e) {
            }
            if (currentState == menuState) {
                // Item i is drawn at menuY + i * itemHeight, centred on menuX. selectedMenu counts
                // from 1, so item i is highlighted when selectedMenu is i + 1.
                int y = menuY;
                for (int i = 0; i < menuItemCount; i++) {
                    if (selectedMenu == i + 1) {
                        g.drawImage(selectedMenuImages[i], menuX, y, Graphics.HCENTER | Graphics.TOP);

                    } else {
                        g.drawImage(menuImages[i], menuX, y, Graphics.HCENTER | Graphics.TOP);
                    }
                    y += itemHeight;
                }
            } else if (currentState == helpState) {
                helpScreen.paint(g);
            } else if (currentState == quizState) {
                quizScreen.paint(g);
            } else if (currentState == aboutState) {
                aboutScreen.paint(g);
            } else if (currentState == disclaimerState) {
                disclaimerScreen.paint(g);
            } else if (currentState == resultState) {
                resultScreen.paint(g);
            }
        } else {
            g.setColor(0xFFFFFF);
            g.fillRect(0, 0, canvasWidth, canvasHeight);
            try {
                // The logo is reloaded on every paint while the size is unsupported.
                logoImage = Image.createImage("/res/logo.png");
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            g.drawImage(logoImage, canvasWidth / 2, canvasHeight / 2 - (2 * logoImage.getHeight()), Graphics.HCENTER | Graphics.TOP);
            g.setColor(0);
            g.drawString("SIZE NOT SUPORTED", canvasWidth / 2, canvasHeight / 2, Graphics.HCENTER | Graphics.TOP);
        }


    }

    /**
     * Instead of repaint() use this method to update UI
     */
    public void mypaint() {
        // serviceRepaints blocks until the queued paint has run, so the new state is on screen
        // before the caller continues.
        repaint();
        serviceRepaints();
    }

    /**
     *  Handle the key press in the MenuCanvas
     */
    public void keyPressedMenu(int key) {
        if (sizeSupported) {
            // These are raw device key codes, not game actions.
            switch (key) {
                /** Soft key 1 */
                case Constants.LEFT_SOFT_KEY:
                    break; //Nothing to do
                /** Soft key 2 */
                case Constants.RIGHT_SOFT_KEY:
                    break; //Nothing to do
                /** 2. User pressed the select button - display selected menu item */
                case Constants.OK_KEY: {
                    if (selectedMenu == 0) {
                        try {
                            midlet.platformRequest(topAdUrl);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    } else if (selectedMenu == 1) {
                        System.out.println("Start Game Screen");
                        currentState = quizState;
                    } else if (selectedMenu == 2) {
                        currentState = disclaimerState;
                    } else if (selectedMenu == 3) {
                        currentState = helpState;
                    } else if (selectedMenu == 4) {
                        currentState = aboutState;
                    } else if (selectedMenu == 5) {
                        // Replaces this canvas on the display; it uses the static filmGuru midlet
                        // rather than this.midlet.
                        AdCanvas adcan = new AdCanvas(ManchesterUnitedFansQuiz.filmGuru);
                        Display.getDisplay(ManchesterUnitedFansQuiz.filmGuru).setCurrent(adcan);
                    } else if (selectedMenu == 6) {
                        try {
                            midlet.platformRequest(bottomAdUrl);
                        } catch (Exception e) {
                            System.out.println("Add");
                        }
                    }
                    break;
                }
                /** 3. User pressed the down or right key; increase the selected menu item and displays it */
                case Constants.DOWN_KEY: {
                    System.out.println("selectedMenu =" + selectedMenu);
                    // Wraps around the range from the constructor: with both banners enabled, 6
                    // goes to 0, and 0 goes back to 6 on the up key.
                    selectedMenu++;
                    if (selectedMenu > lastMenuIndex) {
                        selectedMenu = firstMenuIndex;
                    }

                    break;
                }
                /** 4. User pressed the up or left key; decrease the selected menu item and displays it */
                case Constants.UP_KEY: {
                    System.out.println("selectedMenu =" + selectedMenu);
                    selectedMenu--;
                    if (selectedMenu < firstMenuIndex) {
                        selectedMenu = lastMenuIndex;
                    }

                    break;
                }
                default: {
                    break; //Nothing to do.
                }
            }
        }
    }

    /** Handle the key press on the canvas. */
    protected void keyPressed(int key) {
        if (sizeSupported) {
            if (currentState == menuState) {
                keyPressedMenu(key);
            } else if (currentState == helpState) {
                helpScreen.handleKey(key);
            } else if (currentState == aboutState) {
                aboutScreen.handleKey(key);
            } else if (currentState == quizState) {
                quizScreen.handleKey(key);
            } else if (currentState == disclaimerState) {
                disclaimerScreen.handleKey(key);
            } else if (currentState == resultState) {
                resultScreen.handleKey(key);
            }
            mypaint();
        }

        if (!sizeSupported) {

            // A new table and a new VservManager are built on every key press while the size is
            // unsupported.
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");

            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(midlet, configHashTable).showAtEnd();
        }

    }

    /** Handle the pointer press in the MenuCanvas */
    protected void pointerPressed(int x, int y) {
        if (sizeSupported) {

            System.out.println("menu X = " + x + " y = " + y);
            if (currentState == menuState) {
                //To handle the ads click events...
                // The bottom band is tested with the top banner's height. A tap between the
                // banners picks the row (y - menuY) / itemHeight + 1: with menuY 85 and
                // itemHeight 30, y = 130 gives 2. Integer division truncates toward zero, so a
                // tap up to one row above menuY still gives 1. Values outside 0 to 6 match no
                // branch on select, such as -1 for a tap below the last item. Until a banner
                // arrives there is no banner band.
                int adHeight = topAdImage == null ? 0 : topAdImage.getHeight();
                if (y < adHeight) { //when user click on top ad banner
                    System.out.println("Top ADS");
                    selectedMenu = 0; //Just for drawing the border....
                } else if ((y) >= canvasHeight - adHeight) {//when click on bottum ads 
                    System.out.println("Bottum ADS");
                    selectedMenu = menuItemCount + 1; //Just for drawing the border....
                } else {
                    selectedMenu = ((y - menuY) / itemHeight) + 1;
                    if (selectedMenu > menuItemCount) {
                        selectedMenu = -1;
                    }
                    System.out.println("selectedMenu = " + selectedMenu);
                }

            } else if (currentState == helpState) {
                //To handle the ads click events...
                if (y < helpScreen.menuCanvas.topAdImage.getHeight()) //when user click on top ad banner
                {
                    System.out.println("Top ADS");
                } else if ((y) >= helpScreen.screenHeight - helpScreen.menuCanvas.topAdImage.getHeight()) //when click on bottum ads 
                {
                    System.out.println("Bottum ADS");
                }

            } else if (currentState == aboutState) {
                //To handle the ads click events...
                if (y < aboutScreen.menuCanvas.topAdImage.getHeight()) //when user click on top ad banner
                {
                    System.out.println("Top ADS");
                } else if ((y) >= aboutScreen.screenHeight - aboutScreen.menuCanvas.topAdImage.getHeight()) //when click on bottum ads 
                {
                    System.out.println("Bottum ADS");
                }
            } else if (currentState == disclaimerState) {
                //To handle the ads click events...
                if (y < disclaimerScreen.menuCanvas.topAdImage.getHeight()) //when user click on top ad banner
                {
                    System.out.println("Top ADS");
                } else if ((y) >= disclaimerScreen.screenHeight - disclaimerScreen.menuCanvas.topAdImage.getHeight()) //when click on bottum ads 
                {
                    System.out.println("Bottum ADS");
                }

            } else if (currentState == quizState) {
                quizScreen.pointerPressed(x, y);
            } else if (currentState == resultState) {
                //To handle the ads click events...
                if (y < resultScreen.menuCanvas.topAdImage.getHeight()) //when user click on top ad banner
                {
                    System.out.println("Top ADS");
                } else if ((y) >= resultScreen.canvasHeight - resultScreen.menuCanvas.topAdImage.getHeight()) //when click on bottum ads 
                {
                    System.out.println("Bottum ADS");
                }
            }
            mypaint();
        }
        if (!sizeSupported) {
            configHashTable = new Hashtable();
            configHashTable.put("staticAdOnlyOnFailure", "false");
            configHashTable.put("zoneId", "YOUR_ZONE_ID");
            configHashTable.put("viewMandatory", "true");

            configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
            configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
            configHashTable.put("staticAdPosition", "0");
            configHashTable.put("staticAdTemplate", "staticAd_end.txt");
            configHashTable.put("showAds", "true");
            new VservManager(midlet, configHashTable).showAtEnd();
        }
    }

    /** Handle the pointer released in the MenuCanvas */
    protected void pointerReleased(int x, int y) {
        if (sizeSupported) {

            if (currentState == menuState) {
                // A tap works as focus-then-select: pointerPressed has already set selectedMenu,
                // and this simulates the select key.
                keyPressed(Constants.OK_KEY);
            } else if (currentState == helpState) {
                helpScreen.handlePointerReleased(x, y);
            } else if (currentState == aboutState) {
                aboutScreen.handlePointerReleased(x, y);
            } else if (currentState == disclaimerState) {
                disclaimerScreen.handlePointerReleased(x, y);
            } else if (currentState == quizState) {
                quizScreen.pointerReleased(x, y);
            } else if (currentState == resultState) {
                resultScreen.pointerReleased(x, y);
            }
            mypaint();
        }
    }

    protected void pointerDragged(int x, int y) {
    }

    /** Once the ads data is received it will be displayed using this method */
    public void adsReceived(Vector v) {
        // The Vector must hold the banner Image at index 0 and its URL String at index 1. Both
        // banners show the same ad.
        topAdImage = (Image) v.elementAt(0);
        topAdUrl = (String) v.elementAt(1);
        bottomAdImage = (Image) v.elementAt(0);
        bottomAdUrl = (String) v.elementAt(1);
    }

    /** If any problem while retriving Ads data 
     * then a local fallback banner and link are used
     */
    public void adsReceivedError(int error) {

        try {
            // Both banners share one local image and link when the ad request fails.
            bottomAdImage = topAdImage = Image.createImage("/res/add.png");
            topAdUrl = "http://www.fallback-ads.example/";
            bottomAdUrl = "http://www.fallback-ads.example/";
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /** Getting top Ads Request object */
    static GetAds getTopAds(MenuCanvas instanceOfCurrentClass) {
        return instanceOfCurrentClass.topAdsLoader;
    }

    /**getting bottom Ads request obj */
    static GetAds getBottomAds(MenuCanvas instanceOfCurrentClass) {
        return instanceOfCurrentClass.bottomAdsLoader;
    }
}
