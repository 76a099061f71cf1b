package deliveryaddress

/** Where the checkout gets customers' delivery addresses (DeliveryAddressRepository is the app's). */
interface DeliveryAddressProvider
