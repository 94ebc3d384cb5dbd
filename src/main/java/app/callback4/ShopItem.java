/*
 * Builds a read-only content item from a ProductCartHolder by copying fields of its product once
 * in the constructor, and every getter returns a stored field. The sale status comes from the
 * product's sold-out flag and its start and end times. The on-sale flag also requires the product
 * to be live.
 */
package app.callback4;

import app.callbacks2.CallbackAdapter;
import app.model4.ContentActionModel;
import app.model7.SaleStatus;
import app.shorts.ChannelCallback;

import Lz.n_2;

import shopping.ShoppingProduct;

public final class ShopItem
   implements ContentActionModel {

   public final String id;
   public final ChannelCallback actions;
   public final CallbackAdapter badge;
   public final String name;
   public final String description;
   public final String subtitle;
   public final SaleStatus saleStatus;
   public final boolean onSale;
   public final long startTime;

   public ShopItem(ProductCartHolder shopItem) {
      // The item id is the product's image URL.
      this.id = shopItem.product.imageUrl;

      // Only a live product can count as on sale.
      this.onSale = shopItem.product.live && SaleStatus.Companion.of(
         shopItem.product.soldout,
         new n_2(
            shopItem.product.startAt,
            shopItem.product.endAt,
            0
         )
      ) == SaleStatus.ON_SALE;

      ShoppingProduct product = shopItem.product;
      this.name = product.name;
      // The price string is exposed as the description, and the discount rate as the subtitle.
      this.description = product.price;
      this.subtitle = product.discountRate;

      // This is computed whether or not the product is live, so a product that is not live can
      // have status ON_SALE while isOnSale returns false. For live products, SaleStatus.of runs a
      // second time here with the same inputs.
      this.saleStatus = SaleStatus.Companion.of(
         shopItem.product.soldout,
         new n_2(
            shopItem.product.startAt,
            shopItem.product.endAt,
            0
         )
      );

      this.startTime = shopItem.product.startAt;

      // Both callback objects get the whole holder rather than just its product, each with the
      // constant 2.
      this.actions = new ChannelCallback(shopItem, 2);
      this.badge = new CallbackAdapter(shopItem, 2);
   }

   @Override
   public final CallbackAdapter getBadge() {
      return this.badge;
   }

   @Override
   public final String getDescription() {
      return this.description;
   }

   @Override
   public final String getId() {
      return this.id;
   }

   @Override
   public final long getStartTime() {
      return this.startTime;
   }

   @Override
   public final SaleStatus getSaleStatus() {
      return this.saleStatus;
   }

   @Override
   public final String getSubtitle() {
      return this.subtitle;
   }

   @Override
   public final String getName() {
      return this.name;
   }

   @Override
   public final ChannelCallback getActions() {
      return this.actions;
   }

   @Override
   public final boolean isOnSale() {
      return this.onSale;
   }
}
