// Stand-in for the app's GraphQL server (not the real server): the pictures it serves, each a plain image of one solid
// shape (a disc on white), made as PNG in code, its colour following the picture's kind.
package get.awaaz.live.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

final class Pictures {
  private Pictures() {}

  /** A 64 x 64 PNG: a disc on white, its hue from kind (the path's folder: "news", "poll"...). */
  static byte[] png(String kind) {
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.WHITE);
    g.fillRect(0, 0, 64, 64);
    g.setColor(Color.getHSBColor((kind.hashCode() & 0xff) / 256f, 0.7f, 0.8f));
    g.fillOval(8, 8, 48, 48);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      ImageIO.write(image, "png", out);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }
}
