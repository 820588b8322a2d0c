package melsazo.fromTemplate;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import melsazo.TmRechnungstoolCloud;
import melsazo.AppContext;

/**
 * Undecorated frame showing the version and copyright line.
 */
public class AboutDialog {


    /**
     * Assigned once by buildFrame during construction; hide and getFrame both work on this same
     * instance.
     */
    private JFrame frame;

    public AboutDialog( String version, ContentPanel contPanel ) {

        String verString = "version";
        String verUrl = "";

        // The null test must come first, because calling lang.equals on null would throw
        // NullPointerException; null gets the same English texts as an unrecognised code in the
        // final else branch.
        if (TmRechnungstoolCloud.lang == null) {
             verString = "version";
             verUrl = "Copyright © vendor-en.example";
        } else if (TmRechnungstoolCloud.lang.equals("de")) {
             verString = "Version";
             verUrl = "Copyright © vendor-de.example";
        } else if (TmRechnungstoolCloud.lang.equals("en")) {
             verString = "version";
             verUrl = "Copyright © vendor-en.example";
        } else if (TmRechnungstoolCloud.lang.equals("ru")) {
            verString = "Версия";
            verUrl = "Copyright © vendor-ru.example";
        }  else if (TmRechnungstoolCloud.lang.equals("fr")) {
             verString = "Version";
             verUrl = "Copyright © vendor-de.example";
         }  else if (TmRechnungstoolCloud.lang.equals("es")) {
            verString = "Version";
            verUrl = "Copyright © vendor-es.example";
        }  else if (TmRechnungstoolCloud.lang.equals("pt")) {
             verString = "versão";
             verUrl = "Copyright © vendor-de.example";
        }  else if (TmRechnungstoolCloud.lang.equals("it")) {
             verString = "versione";
             verUrl = "Copyright © vendor-it.example";
        }  else if (TmRechnungstoolCloud.lang.equals("pl")) {
            verString = "wersja";
            verUrl = "Copyright © vendor-de.example";
       }  else if (TmRechnungstoolCloud.lang.equals("zh")) {
            verString = "版本";
            verUrl = "Copyright © vendor-cn.example";
       } else if (TmRechnungstoolCloud.lang.equals("hi")) {
            verString = "संस्करण";
            verUrl = "Copyright © vendor-de.example";
       }  else if (TmRechnungstoolCloud.lang.equals("ar")) {
            verString = "نسخة";
            verUrl = "Copyright © vendor-de.example";
       }  else if (TmRechnungstoolCloud.lang.equals("ja")) {
            verString = "バージョン";
            verUrl = "Copyright © vendor-de.example";
       }  else if (TmRechnungstoolCloud.lang.equals("ko")) {
            verString = "버전";
            verUrl = "Copyright © vendor-de.example";
        } else if (TmRechnungstoolCloud.lang.equals("dk")) {
            verString = "Version";
            verUrl = "Copyright © vendor-en.example";
        } else if (TmRechnungstoolCloud.lang.equals("fi")) {
            verString = "Versio";
            verUrl = "Copyright © vendor-en.example";
        }
        else if (TmRechnungstoolCloud.lang.equals("no")) {
            verString = "Versjon";
            verUrl = "Copyright © vendor-en.example";
        }
        else if (TmRechnungstoolCloud.lang.equals("se")) {
            verString = "Version";
            verUrl = "Copyright © vendor-en.example";
        }
        else {
            verString = "version";
            verUrl = "Copyright © vendor-en.example";
        }

        // Both texts get trailing spaces before they become label text; for example, German with
        // version "2.1" gives the first label "Version 2.1  ".
        buildFrame( verString + " " + version + "  ", verUrl + "  ", contPanel );
    }



    /**
     * The caller's panel becomes the frame's content, and its previous layout manager is replaced
     * by the GroupLayout built below.
     */
    private void buildFrame( String aVersionNumber, String aUrl, ContentPanel contPanel ) {
        frame = new JFrame();

        frame.setTitle( "Version" );
        frame.setResizable( false );
        applyIcon( frame );
        frame.setUndecorated( true );
        frame.getContentPane().add( contPanel );

        //---- jLabel1 ----
        JLabel jLabel1 = new JLabel();
        //---- jLabel2 ----
        JLabel jLabel2 = new JLabel();
        jLabel1.setFont( new Font("Arial Unicode MS", Font.ITALIC, 14) );
        jLabel2.setFont( new Font("Arial Unicode MS", Font.ITALIC, 14) );
        jLabel1.setText( aVersionNumber );
        jLabel2.setText( aUrl );

        GroupLayout contPanellayout = new GroupLayout(contPanel);
        contPanel.setLayout(contPanellayout);
        // Fixed leading gaps place the labels 180 px from the left and 220 px from the top.
        // Together with the preferred trailing gaps of 202 and 145 and the label sizes, they
        // decide the packed frame size.
        int h =180;
        int v =220;

        contPanellayout.setHorizontalGroup(
                contPanellayout.createParallelGroup( GroupLayout.Alignment.LEADING )
                        .addGroup( contPanellayout.createSequentialGroup()
                                .addGap( h, h, h )
                                .addGroup( contPanellayout.createParallelGroup( GroupLayout.Alignment.LEADING )
                                        .addComponent( jLabel2 )
                                        .addComponent( jLabel1 ) )
                                .addContainerGap( 202, Short.MAX_VALUE ) ) );
        contPanellayout.setVerticalGroup(
                contPanellayout.createParallelGroup( GroupLayout.Alignment.LEADING )
                        .addGroup( contPanellayout.createSequentialGroup()
                                .addGap( v, v, v )
                                .addComponent( jLabel1 )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( jLabel2 )
                                .addContainerGap( 145, Short.MAX_VALUE ) ) );

        // pack must run after the layout is complete so that getWidth and getHeight below return
        // the laid-out size; centring before this would use an unsized frame.
        frame.pack();

        // Screensize ermitteln
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension screenSize = toolkit.getScreenSize();
        // Centring example: on a 1920x1080 screen with a 600x500 frame, the position is
        // ((1920-600)/2, (1080-500)/2) = (660, 290).
        int framePosX = (screenSize.width - frame.getWidth())/2;
        int framePosY = (screenSize.height - frame.getHeight())/2;

        // Unter Linux das Fenster horizontal auf dem ersten Bildschirm zentrieren
        if ( AppContext.isLinux() ) {
            GraphicsEnvironment ge = GraphicsEnvironment
                    .getLocalGraphicsEnvironment();
            // Only the first device's bounds width replaces the X value, and the loop breaks after
            // it; Y keeps the value computed above. If the array is empty, setLocation is never
            // called and the frame keeps its default location.
            GraphicsDevice[] gs = ge.getScreenDevices();

            // Nur der erste Bildschirm wird verwendet
            for (GraphicsDevice gd : gs) {
                GraphicsConfiguration gc = gd.getDefaultConfiguration();
                Rectangle r = gc.getBounds();

                framePosX = ( r.width - frame.getWidth() ) / 2;

                frame.setLocation( framePosX, framePosY );
                break;
            }
        } else {
            frame.setLocation( framePosX, framePosY );
        }

        // The frame is shown from within the constructor, so creating an AboutDialog already
        // displays it.
        frame.setVisible( true );
    }

    /**
     * Hides the frame without disposing of it, so the same frame can be shown again through
     * getFrame.
     */
    public void hide() {
        frame.setVisible( false );
    }

    /**
     * Loads /Icon.png from the classpath and waits on a MediaTracker until the image has loaded,
     * so the icon is set only after loading ends; if the wait is interrupted, the icon is set
     * anyway.
     */
    private void applyIcon(JFrame jFrame) {
        System.out.print("Try to get Icon.png");
        Image icon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Icon.png"));
        System.out.println( " OK" );

        MediaTracker mt = new MediaTracker( jFrame );
        mt.addImage( icon, 0 );

        try {
            mt.waitForAll();
        }
        catch( InterruptedException ie ) {
        }
        jFrame.setIconImage(icon);
    }

    public JFrame getFrame() {
        return frame;
    }
}
